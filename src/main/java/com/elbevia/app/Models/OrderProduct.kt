/*
 * Gson-mapped model of one product line within an order, with each field read from the JSON key
 * named in its annotation.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * Price and total are kept as strings, so callers must parse them before doing any arithmetic.
 */
data class OrderProduct(

	@SerializedName("product")
	val product: Int? = null,

	@SerializedName("product_name")
	val title: String? = null,

	@SerializedName("product_image")
	val image: String? = null,

	@SerializedName("quantity")
	val quantity: Int? = null,

	@SerializedName("total")
	val total: String? = null,

	@SerializedName("price")
	val price: String? = null
)
