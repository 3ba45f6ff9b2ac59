/*
 * Gson wrapper around a list of places.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * The list is read from the "places" key and stays null when that key is absent.
 */
data class PlacesResponse(
	@SerializedName("places")
	val places: List<PlacesItem>? = null
)
