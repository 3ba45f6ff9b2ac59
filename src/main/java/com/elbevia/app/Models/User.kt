package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * The account inside an auth reply. code is text: "1" logged in, "0" not activated yet, "2" just
 * registered; msg carries the server's explanation for any other outcome.
 */
data class User(

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("phone")
    val phone: String? = null,

    @field:SerializedName("usertype")
    val usertype: String? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("msg")
    val msg: String? = null
)
