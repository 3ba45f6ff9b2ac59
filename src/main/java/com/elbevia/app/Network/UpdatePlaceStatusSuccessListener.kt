/*
 * Calls onSuccess for any reply, including null, without reading or logging the body.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import org.json.JSONObject

internal class UpdatePlaceStatusSuccessListener(val onSuccess: () -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        onSuccess()

    }
}
