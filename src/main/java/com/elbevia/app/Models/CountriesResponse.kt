package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * Tour destination countries; a missing "countries" key leaves the list null, not empty.
 */
data class CountriesResponse(

    @field:SerializedName("countries")
    val countries: List<CountriesItem>? = null
)
