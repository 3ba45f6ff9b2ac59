package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable because PlacesItem, which holds a list of these, is passed as an intent extra.
 */
data class GalleryItem(

    @field:SerializedName("image")
    val image: String? = null

) : Serializable
