/*
 * Wraps AboutData under the JSON key response.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * The property is null when the payload lacks response.
 */
data class AboutResponse(
    @SerializedName("response")
    val response: AboutData? = null
)
