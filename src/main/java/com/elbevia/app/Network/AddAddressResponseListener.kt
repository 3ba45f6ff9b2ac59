/*
 * Logs the raw reply at error level, then calls onSuccess without reading anything from the body.
 */
package com.elbevia.app.Network

import android.util.Log
import com.android.volley.Response
import org.json.JSONObject

class AddAddressResponseListener(val onSuccess: () -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        Log.e("TAG", "addAddress: $json")
        onSuccess()
    }
}
