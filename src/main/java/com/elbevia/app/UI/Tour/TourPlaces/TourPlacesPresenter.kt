package com.elbevia.app.UI.Tour.TourPlaces

import com.elbevia.app.Network.APIClient

/**
 * Forwards each request to APIClient together with the view, so results go straight to the view's
 * callbacks.
 */
class TourPlacesPresenter(override var view:TourPlacesContract.TourPlacesViewInterface):TourPlacesContract.TourPlacesPresenterInterface {
    override fun getLocations(id:String) {
        APIClient.tourLocations(id,view)
    }

    override fun getPlaces(id:String) {
        APIClient.tourPlaces(id,view)
    }
}
