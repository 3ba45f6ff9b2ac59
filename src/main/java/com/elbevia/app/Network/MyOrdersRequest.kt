/*
 * A Volley JSON request for the user's orders that sends the stored token as a Bearer
 * Authorization header; replies go to the listener and errorListener given.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Models.OrdersResponse
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class MyOrdersRequest(
    private val onSuccess: (OrdersResponse) -> Unit,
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
     * Builds a fresh map holding only this header, and reads the token from SharedPref each time
     * Volley asks for headers.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return headers
    }
}
