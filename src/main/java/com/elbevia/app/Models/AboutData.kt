/*
 * Gson maps the terms, contact, about, privacy and about_content JSON keys onto nullable
 * properties.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its property null.
 */
data class AboutData(
    @SerializedName("terms")
    val terms: String? = null,
    @SerializedName("contact")
    val contact: Contact? = null,
    @SerializedName("about")
    val about: String? = null,
    @SerializedName("privacy")
    val privacy: String? = null,
    @SerializedName("about_content")
    val aboutContent: String? = null
)
