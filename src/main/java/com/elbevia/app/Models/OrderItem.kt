/*
 * Holds one order as Gson parses it from JSON, with monetary totals as nullable doubles and the
 * line items as a nested list of OrderProduct.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps by the annotation string, so renaming a property is harmless, but that string must
 * stay exactly equal to the JSON key. The paid flag arrives as a String, not a Boolean.
 */
data class OrderItem(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("refcode")
	val refcode: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("phone")
	val phone: String? = null,

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("country")
	val country: String? = null,

	@field:SerializedName("comments")
	val comments: String? = null,

	@field:SerializedName("orderdate")
	val orderdate: String? = null,

	@field:SerializedName("grandtotal")
	val grandtotal: Double? = null,

	@field:SerializedName("delivaryfees")
	val delivaryfees: Double? = null,

	@field:SerializedName("ordertotal")
	val ordertotal: Double? = null,

	@field:SerializedName("products")
	val products: List<OrderProduct>? = null,

	@field:SerializedName("paid")
	val paid: String? = null,

	@field:SerializedName("paymentmethod")
	val paymentmethod: String? = null

)
