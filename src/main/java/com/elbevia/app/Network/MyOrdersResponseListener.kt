/*
 * Parses a successful orders reply by turning the JSONObject back into text, mapping it onto
 * OrdersResponse with Gson, and passing the result to onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.OrdersResponse
import org.json.JSONObject

internal class MyOrdersResponseListener(
    private val onSuccess: (OrdersResponse) -> Unit
) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        val response = Gson().fromJson(json.toString(), OrdersResponse::class.java)
        onSuccess(response)
    }
}
