/*
 * Gson wrapper around the list of orders in a response.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * If the "response" key is absent, the list stays null.
 */
data class OrdersResponse(

	@SerializedName("response")
	val response: List<OrderItem>? = null
)
