/*
 * A Volley JSON request for saving an order that sends the stored token as a Bearer Authorization
 * header on every call.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class SaveOrderRequest(
    private val json: JSONObject,
    private val onSuccess: (orderId: String, orderRef: String) -> Unit,
    private val onError: (msg: String?) -> Unit?,
    method: Int,
    url: String?,
    body: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(
    method,
    url,
    body,
    listener,
    errorListener
) {


    /**
     * Returns a new map with only this header, reading the token from SharedPref each time Volley
     * asks for headers.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return headers
    }
}
