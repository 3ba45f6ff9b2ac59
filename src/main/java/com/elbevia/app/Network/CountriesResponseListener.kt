/*
 * Decodes a successful JSON reply into CountriesResponse with Gson and passes the object to
 * onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.CountriesResponse
import org.json.JSONObject

class CountriesResponseListener(val onSuccess: (CountriesResponse) -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        val response = Gson().fromJson(json.toString(), CountriesResponse::class.java)
        onSuccess(response)
    }
}
