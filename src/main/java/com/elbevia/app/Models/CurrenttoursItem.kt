package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * The id is text because it travels as a string intent extra. The date stays an unparsed string.
 */
data class CurrenttoursItem(

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("date")
    val date: String? = null,

    @field:SerializedName("city")
    val city: String? = null,

    @field:SerializedName("map_image")
    val mapImage: String? = null,

    @field:SerializedName("vrvideo_image")
    val vrvideoImage: String? = null,

    @field:SerializedName("ecommerce_image")
    val ecommerceImage: String? = null
)
