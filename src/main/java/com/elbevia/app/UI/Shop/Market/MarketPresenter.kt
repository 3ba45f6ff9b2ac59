/*
 * Forwards category and product requests to APIClient, which reports results to the view.
 */
package com.elbevia.app.UI.Shop.Market

import com.elbevia.app.Network.APIClient

class MarketPresenter(override var view: MarketContract.MarketViewInterface) :
    MarketContract.MarketPresenterInterface {
    
    override fun getCategories() {
        APIClient.getCategories(view)
    }

    override fun getProductByCat(tour: String?, id: String) {
        // A null or empty tour loads by category alone.
        if (tour.isNullOrEmpty())
            APIClient.getProductsByCat(id, view)
        else
            APIClient.getTourProducts(tour, id, view)
    }


}
