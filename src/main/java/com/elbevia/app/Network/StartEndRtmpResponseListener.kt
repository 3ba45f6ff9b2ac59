/*
 * Ignores the reply body and calls onSuccess with no data whenever Volley delivers a successful
 * reply.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import org.json.JSONObject

internal class StartEndRtmpResponseListener(
    private val onSuccess: () -> Unit
) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        onSuccess()
    }
}
