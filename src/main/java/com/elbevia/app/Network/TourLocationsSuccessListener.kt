/*
 * Maps a successful JSON reply into a LocationsResponse with Gson and hands it to the tour places
 * view through onLocationsSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.LocationsResponse
import com.elbevia.app.UI.Tour.TourPlaces.TourPlacesContract
import org.json.JSONObject

internal class TourLocationsSuccessListener(private val view: TourPlacesContract.TourPlacesViewInterface) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        val gson = Gson()
        // The JSONObject is written back to text because Gson parses a string here, not an
        // org.json object.
        val locationsResponse: LocationsResponse =
            gson.fromJson(response.toString(), LocationsResponse::class.java)
        view.onLocationsSuccess(locationsResponse)

    }
}
