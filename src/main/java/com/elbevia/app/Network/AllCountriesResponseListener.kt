/*
 * Caches the raw reply in SharedPref, decodes it into AllCountriesResponse with Gson and passes
 * the result to onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.AllCountriesResponse
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class AllCountriesResponseListener(val onSuccess: (AllCountriesResponse) -> Unit) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        // The raw text is saved before parsing, so the cache under "all_countries" holds the reply
        // exactly as received.
        SharedPref.putKey("all_countries", json.toString())
        val response = Gson().fromJson(json.toString(), AllCountriesResponse::class.java)
        onSuccess(response)
    }
}
