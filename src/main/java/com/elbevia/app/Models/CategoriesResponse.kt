package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * A missing "categories" key leaves the list null rather than empty.
 */
data class CategoriesResponse(

    @field:SerializedName("categories")
    val categories: List<CategoriesItem>? = null
)

/**
 * The id is text; it is used as a tab tag and sent back in product URLs.
 */
data class CategoriesItem(

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null
)
