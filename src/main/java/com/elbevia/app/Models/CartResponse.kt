/*
 * Holds cart contents plus an access token, read from JSON by Gson.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

data class CartResponse(
    @SerializedName("cartitems")
    val cartItems: List<CartitemsItem>? = null,
    @SerializedName("access_token")
    val accessToken: String? = null
)
