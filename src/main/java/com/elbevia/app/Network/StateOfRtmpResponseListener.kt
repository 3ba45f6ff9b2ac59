/*
 * Reads live_stream.state from the reply and passes it to onSuccess; a missing live_stream gives
 * "null", a missing state gives "".
 */
package com.elbevia.app.Network

import com.android.volley.Response
import org.json.JSONObject

internal class StateOfRtmpResponseListener(
    private val onSuccess: (msg: String) -> Unit
) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        onSuccess(json.optJSONObject("live_stream")?.optString("state").toString())
    }
}
