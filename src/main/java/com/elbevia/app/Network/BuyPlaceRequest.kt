/*
 * Sends the JSON given as requestJson; unlike the other requests here, it adds the bearer header
 * only when the user is logged in, and its outcome reaches only the listener and errorListener
 * handed to JsonObjectRequest.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class BuyPlaceRequest(private val json: JSONObject,
                      val onSuccess: (String) -> Unit, val onError: (String) -> Unit,
                      method: Int, url: String, requestJson: JSONObject,
                      listener: Response.Listener<JSONObject>,
                      errorListener: Response.ErrorListener) :
    JsonObjectRequest(method, url, requestJson, listener, errorListener) {
    /**
     * With isLogin false the returned map is empty, so no Authorization header is sent at all.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        // Guests may buy too, so the token is only sent when logged in
        if (SharedPref.isLogin())
            headers["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return headers
    }
}
