package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * A missing "products" key leaves the list null rather than empty.
 */
data class ProductsResponse(

    @field:SerializedName("products")
    val products: List<ProductsItem>? = null
)
