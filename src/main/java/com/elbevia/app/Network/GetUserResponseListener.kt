/*
 * A singleton listener that decodes the text of each reply into an AuthResponse with Gson inside
 * onResponse.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.AuthResponse
import org.json.JSONObject

internal object GetUserResponseListener : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        val authResponse = Gson().fromJson(response.toString(), AuthResponse::class.java)
    }
}
