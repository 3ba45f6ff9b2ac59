/*
 * Volley JSON request for tour places whose headers carry a bearer token only when SharedPref
 * reports a login. The reply and any failure go to the listener and errorListener given to the
 * constructor.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.UI.Tour.TourPlaces.TourPlacesContract
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class TourPlacesRequest(private val location: String, private val view: TourPlacesContract.TourPlacesViewInterface, method: Int, url: String, requestBody: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener
) :
    JsonObjectRequest(method,
        url,
        requestBody,
        listener,
        errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        val myrequestHead = HashMap<String, String>()
        // When no user is logged in, the map stays empty and the request goes out with no
        // Authorization header at all.
        if (SharedPref.isLogin()) {
            myrequestHead["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        }
        return myrequestHead
    }

}
