/*
 * Declares the two sides of the market screen: the view receives categories, products or an error
 * message, and the presenter issues the matching requests.
 */
package com.elbevia.app.UI.Shop.Market

import com.elbevia.app.Models.CategoriesResponse
import com.elbevia.app.Models.ProductsResponse

class MarketContract {

    interface MarketViewInterface{
        fun onCatsSuccess(data : CategoriesResponse)
        fun onProductsSuccess(data : ProductsResponse)

        fun onError(msg: String)
    }

    interface MarketPresenterInterface{
        var view : MarketViewInterface
        fun getCategories()

        fun getProductByCat(tour: String?, id: String)
    }
}
