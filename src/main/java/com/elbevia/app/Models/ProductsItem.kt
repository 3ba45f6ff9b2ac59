package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so it can be passed as an intent extra. isLiked is the only var and is flipped in
 * place by the favourite buttons. Rate and price stay strings; details may hold (escaped) HTML.
 */
data class ProductsItem(

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("intro")
    val intro: String? = null,

    @field:SerializedName("details")
    val details: String? = null,

    @field:SerializedName("rate")
    val rate: String? = null,

    @field:SerializedName("total_reviews")
    val totalReviews: Int? = null,

    @field:SerializedName("sell_price")
    val sellPrice: String? = null,

    @field:SerializedName("isliked")
    var isLiked: Boolean? = null

) : Serializable
