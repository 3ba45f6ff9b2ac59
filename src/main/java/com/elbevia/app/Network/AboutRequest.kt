/*
 * Sends a JSON request with a bearer token; its outcome goes only to the listener and
 * errorListener handed to JsonObjectRequest.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Models.AboutResponse
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class AboutRequest(val onSuccess: (AboutResponse) -> Unit,
                   val onError: (String) -> Unit,
                   method: Int, url: String, json: JSONObject,
                   listener: Response.Listener<JSONObject>,
                   errorListener: Response.ErrorListener) :
    JsonObjectRequest(method, url, json, listener, errorListener) {
    /**
     * Builds a new map holding only a Bearer Authorization header from the value saved under
     * KEYs.TOKEN, read each time Volley asks for headers rather than at construction.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return headers
    }
}
