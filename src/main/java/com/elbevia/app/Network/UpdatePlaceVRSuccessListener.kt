/*
 * Logs the raw reply, then calls onSuccess without reading the body, so a null reply still counts
 * as success.
 */
package com.elbevia.app.Network

import android.util.Log
import com.android.volley.Response
import org.json.JSONObject

internal class UpdatePlaceVRSuccessListener(val onSuccess: () -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        Log.e("TAG", "updatePlaceVR: $response")
        onSuccess()

    }
}
