package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * Both favourite lists sit under "favourites"; a missing key or list stays null.
 */
data class FavsResponse(

    @field:SerializedName("favourites")
    val favourites: FavouritesData? = null
)

/**
 * Favourite places reuse the tour places model and favourite products the shop model.
 */
data class FavouritesData(

    @field:SerializedName("places")
    val places: List<PlacesItem>? = null,

    @field:SerializedName("products")
    val products: List<ProductsItem>? = null
)
