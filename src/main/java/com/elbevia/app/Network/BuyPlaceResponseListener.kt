package com.elbevia.app.Network

import com.android.volley.Response
import org.json.JSONObject

/**
 * Reports the id of the bought item as text. For example, {"response":{"boughtid":42}} gives "42".
 */
class BuyPlaceResponseListener(val onSuccess: (String) -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        // optInt returns 0 for a missing or non-numeric "boughtid", which is why 0 is treated as
        // absent.
        val response = json?.optJSONObject("response")
        // A missing or zero "boughtid" is reported as an empty id
        if (response == null || response.optInt("boughtid") == 0) {
            onSuccess("")
        } else {
            onSuccess(response.optInt("boughtid").toString())
        }
    }
}
