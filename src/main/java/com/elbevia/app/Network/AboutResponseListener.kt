/*
 * Decodes a successful JSON reply into AboutResponse with Gson and passes the object to onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.AboutResponse
import org.json.JSONObject

class AboutResponseListener(val onSuccess: (AboutResponse) -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        // The reply is turned back into text so Gson can map it onto the model's fields.
        val response = Gson().fromJson(json.toString(), AboutResponse::class.java)
        onSuccess(response)
    }
}
