/*
 * Parses a successful contact reply into MessageResponse with Gson and passes the whole object to
 * onSuccess, leaving field checks to the caller.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.MessageResponse
import org.json.JSONObject

internal class SendContactResponseListener(
private val onSuccess: (messageResponse:MessageResponse) -> Unit
) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        val res = Gson().fromJson(json.toString(), MessageResponse::class.java)
        onSuccess.invoke(res)
    }
}
