package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * The id is text, so compare ids as strings. The intro may hold (escaped) HTML.
 */
data class CountriesItem(

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("intro")
    val intro: String? = null,

    @field:SerializedName("experiences")
    val experiences: List<ExperiencesItem>? = null
)
