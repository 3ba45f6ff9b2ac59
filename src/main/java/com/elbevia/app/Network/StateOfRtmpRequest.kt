/*
 * A Volley JSON request for a stream's state that authenticates with the two wsc key headers from
 * URLs, not the user's token.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class StateOfRtmpRequest(
    private val id: String,
    private val onSuccess: (msg:String) -> Unit,
    private val onError: (msg: String?) -> Unit?,
    method: Int,
    url: String?,
    body: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(
    method, url, body, listener, errorListener
) {

    /**
     * Builds a fresh map on each call, so the key values are read from URLs every time headers are
     * requested.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["Content-Type"] = "application/json"
        params["wsc-api-key"] = URLs.wowzaAPIKey
        params["wsc-access-key"] = URLs.wowzaAccessKey
        return params
    }
}
