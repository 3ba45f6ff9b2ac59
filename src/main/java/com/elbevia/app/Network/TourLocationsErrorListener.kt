/*
 * Reports a failed tour locations request to the tour places view: the VolleyError goes through
 * ErrorHandler.handle, and the result reaches view.onError.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.UI.Tour.TourPlaces.TourPlacesContract
import com.elbevia.app.Utilities.ErrorHandler

internal class TourLocationsErrorListener(private val view: TourPlacesContract.TourPlacesViewInterface) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        view.onError(ErrorHandler.handle(error))
    }
}
