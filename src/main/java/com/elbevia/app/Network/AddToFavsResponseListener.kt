/*
 * Decodes the reply into MessageResponse with Gson and passes its message text to onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.MessageResponse
import org.json.JSONObject

class AddToFavsResponseListener(val onSuccess: (String) -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        val response = Gson().fromJson(json.toString(), MessageResponse::class.java)
        // When response or msg is null, toString yields the text "null", and that is what
        // onSuccess receives.
        onSuccess(response.response?.msg.toString())
    }
}
