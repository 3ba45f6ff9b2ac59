package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * A missing "locations" key leaves the list null rather than empty.
 */
data class LocationsResponse(

    @field:SerializedName("locations")
    val locations: List<LocationsItem>? = null
)

/**
 * The id is text; it is used as a tab tag and sent back in the places URL.
 */
data class LocationsItem(

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("location_name")
    val locationName: String? = null
)
