/*
 * Authentication reply: a token plus user data.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * user and userInfo share one type but read separate JSON keys.
 */
data class AuthResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("userInfo")
    val userInfo: User? = null
)
