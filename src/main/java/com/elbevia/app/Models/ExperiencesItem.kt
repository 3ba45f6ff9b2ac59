package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * One experience of a country: a title and an image URL, both nullable.
 */
data class ExperiencesItem(

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("image")
    val image: String? = null
)
