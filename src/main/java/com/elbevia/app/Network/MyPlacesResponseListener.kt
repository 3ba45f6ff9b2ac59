/*
 * Parses a successful places reply by re-serialising the JSONObject, mapping it onto
 * MyPlacesResponse with Gson, and passing the result to onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.MyPlacesResponse
import org.json.JSONObject

internal class MyPlacesResponseListener(
private val onSuccess: (res:MyPlacesResponse) -> Unit
) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        val res = Gson().fromJson(json.toString(), MyPlacesResponse::class.java)
        onSuccess.invoke(res)
    }
}
