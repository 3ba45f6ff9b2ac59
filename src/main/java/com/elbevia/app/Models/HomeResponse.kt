package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * The home sections sit under the "home" key; a missing key or section stays null.
 */
data class HomeResponse(

    @field:SerializedName("home")
    val home: HomeData? = null
)

/**
 * Current and upcoming tours share one item type.
 */
data class HomeData(

    @field:SerializedName("featured_products")
    val featuredProducts: List<ProductsItem>? = null,

    @field:SerializedName("currenttours")
    val currenttours: List<CurrenttoursItem>? = null,

    @field:SerializedName("upcoming")
    val upcoming: List<CurrenttoursItem>? = null
)
