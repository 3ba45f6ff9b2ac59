/*
 * Sends the JSON given as requestJson with a bearer token; success and failure reach only the
 * listener and errorListener handed to JsonObjectRequest.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class AddToFavsRequest(private val obj: JSONObject,
                       val onSuccess: (String) -> Unit, val onError: (String) -> Unit,
                       method: Int, url: String, requestJson: JSONObject,
                       listener: Response.Listener<JSONObject>,
                       errorListener: Response.ErrorListener) :
    JsonObjectRequest(method, url, requestJson, listener, errorListener) {
    /**
     * Builds a new map holding only a Bearer Authorization header from the value saved under
     * KEYs.TOKEN, read each time Volley asks for headers.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return headers
    }
}
