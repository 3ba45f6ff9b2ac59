/*
 * Defines the presenter and view interfaces that pair TourPlacesPresenter with the activity, which
 * receives each request's outcome.
 */
package com.elbevia.app.UI.Tour.TourPlaces

import com.elbevia.app.Models.LocationsResponse
import com.elbevia.app.Models.PlacesResponse

class TourPlacesContract {
    interface TourPlacesPresenterInterface {
        fun getLocations(id:String)
        fun getPlaces(id:String)
        var view:TourPlacesViewInterface
    }

    interface TourPlacesViewInterface {
        fun onLocationsSuccess(data:LocationsResponse)
        fun onPlacesSuccess(data:PlacesResponse)
        fun onError(msg:String)
    }
}
