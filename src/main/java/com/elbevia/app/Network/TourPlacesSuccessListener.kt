/*
 * Maps a successful JSON reply into a PlacesResponse with Gson and hands it to the tour places
 * view through onPlacesSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.PlacesResponse
import com.elbevia.app.UI.Tour.TourPlaces.TourPlacesContract
import org.json.JSONObject

internal class TourPlacesSuccessListener(private val view: TourPlacesContract.TourPlacesViewInterface) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        val gson = Gson()
        // Gson reads the reply's text form; keys that PlacesResponse does not declare are skipped.
        val placesResponse: PlacesResponse =
            gson.fromJson(response.toString(), PlacesResponse::class.java)
        view.onPlacesSuccess(placesResponse)

    }
}
