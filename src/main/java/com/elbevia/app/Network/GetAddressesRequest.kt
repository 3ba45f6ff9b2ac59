/*
 * A JSON request whose only customisation is a bearer Authorization header built from the token
 * stored in SharedPref. Results flow through the listener and errorListener given to the base
 * class.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Models.AddressesResponse
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class GetAddressesRequest(
    private val onSuccess: (AddressesResponse) -> Unit,
    private val onError: (String) -> Unit,
    method: Int,
    url: String?,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    /**
     * The map is built afresh on each call, so the token currently stored is used. It replaces
     * Volley's default empty header set.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
        return headers
    }
}
