/*
 * A Volley JSON request for starting or ending a stream that authenticates with the two wsc key
 * headers from URLs instead of a Bearer token.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class StartEndRtmpRequest(
    private val id: String,
    private val type: String,
    private val onSuccess: () -> Unit,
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
     * Sets Content-Type along with the keys; JsonRequest also sends its own body content type
     * through getBodyContentType.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["Content-Type"] = "application/json"
        params["wsc-api-key"] = URLs.wowzaAPIKey
        params["wsc-access-key"] = URLs.wowzaAccessKey
        return params
    }
}
