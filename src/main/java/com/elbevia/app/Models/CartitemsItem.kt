/*
 * One cart line as Gson reads it: product fields plus quantity and price.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * Identifiers such as id and categoryid stay strings; only quantity (Int) and price (Double) are
 * numeric, and each property is null when the JSON omits it.
 */
data class CartitemsItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("categoryid")
    val categoryid: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("intro")
    val intro: String? = null,
    @SerializedName("details")
    val details: String? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("price")
    val price: Double? = null
)
