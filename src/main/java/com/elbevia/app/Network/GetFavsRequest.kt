/*
 * Sends a JSON request authenticated with a bearer token from SharedPref. Replies reach callers
 * only through the listener and errorListener given to the base constructor.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Models.FavsResponse
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class GetFavsRequest(
    private val onSuccess: (FavsResponse) -> Unit,
    private val onError: (String) -> Unit,
    method: Int,
    url: String?,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    /**
     * The map is built afresh on each call, so a token saved after the request was created is
     * still picked up.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
        return headers
    }
}
