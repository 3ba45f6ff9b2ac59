package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * The user's bought places, or for a tour host the places they run; null when the key is absent.
 */
data class MyPlacesResponse(

    @field:SerializedName("myboughtplaces")
    val myboughtplaces: List<MyboughtplacesItem>? = null
)
