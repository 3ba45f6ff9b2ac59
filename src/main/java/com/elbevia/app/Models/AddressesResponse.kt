/*
 * Carries an access token and the saved address list from JSON.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the capitalised Myaddresses key case-sensitively.
 */
data class AddressesResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("Myaddresses")
    val myaddresses: List<MyaddressesItem>? = null
)
