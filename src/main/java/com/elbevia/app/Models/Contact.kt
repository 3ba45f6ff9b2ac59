package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * Contact details shown on the contact screen; either may be null.
 */
data class Contact(

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("phone")
    val phone: String? = null
)
