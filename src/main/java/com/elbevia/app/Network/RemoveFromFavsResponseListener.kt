/*
 * Parses a successful remove-from-favourites reply into MessageResponse with Gson and passes its
 * message text to onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.MessageResponse
import org.json.JSONObject

internal class RemoveFromFavsResponseListener(
    private val onSuccess: (msg: String) -> Unit
) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        val response = Gson().fromJson(json.toString(), MessageResponse::class.java)
        // If response or msg is null, toString on null gives the text "null", so onSuccess then
        // receives "null" rather than an empty string.
        onSuccess(response.response?.msg.toString())
    }
}
