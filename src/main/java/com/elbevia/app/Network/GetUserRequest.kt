/*
 * A request that adds a bearer Authorization header from the SharedPref token. The method, URL,
 * body and listeners are all supplied by the caller.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class GetUserRequest(
    method: Int,
    url: String?,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    /**
     * The token is read each time Volley asks for headers, not when the request is constructed.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
        return headers
    }
}
