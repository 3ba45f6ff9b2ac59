/*
 * Converts the JSON reply to FavsResponse by handing its text form to Gson, then passes the result
 * to onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.FavsResponse
import org.json.JSONObject

internal class GetFavsResponseListener(
    private val onSuccess: (FavsResponse) -> Unit
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        val res = Gson().fromJson(response.toString(), FavsResponse::class.java)
        onSuccess(res)
    }
}
