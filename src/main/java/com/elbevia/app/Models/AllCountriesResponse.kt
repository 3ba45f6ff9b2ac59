/*
 * Lists countries read from the JSON key countries; the list is null if the key is absent.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

data class AllCountriesResponse(
    @SerializedName("countries")
    val countries: List<AllCountriesItem>? = null
)
