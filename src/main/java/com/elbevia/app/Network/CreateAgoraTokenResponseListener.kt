/*
 * Reads the channel and token strings from the reply's "response" object and passes both to
 * onSuccess, channel first.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import org.json.JSONObject

class CreateAgoraTokenResponseListener(val onSuccess: (String, String) -> Unit)
    : Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        val response = json?.optJSONObject("response")
        // optString gives "" for a missing key; if "response" itself is missing, both arguments
        // become the text "null".
        onSuccess(response?.optString("channel").toString(),
            response?.optString("token").toString()
        )
    }
}
