/*
 * Maps the JSON reply onto AddressesResponse with Gson by round-tripping it through its string
 * form, then passes the parsed object to onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.AddressesResponse
import org.json.JSONObject

internal class GetAddressesResponseListener(
    private val onSuccess: (AddressesResponse) -> Unit
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        val res = Gson().fromJson(response.toString(), AddressesResponse::class.java)
        onSuccess(res)
    }
}
