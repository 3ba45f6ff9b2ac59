/*
 * Holds one country entry, with its id kept as a string.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

data class AllCountriesItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null,
)
