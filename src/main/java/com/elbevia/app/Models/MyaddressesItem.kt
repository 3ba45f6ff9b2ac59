package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so it can travel as an intent extra; it is also stored as Gson JSON in SharedPref,
 * so the keys below are the stored format too. The country id is text, like AllCountriesItem's.
 */
data class MyaddressesItem(

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("phone")
    val phone: String? = null,

    @field:SerializedName("address")
    val address: String? = null,

    @field:SerializedName("countryid")
    val countryid: String? = null,

    @field:SerializedName("countryname")
    val countryname: String? = null,

    @field:SerializedName("is_default")
    val isDefault: Boolean? = null

) : Serializable
