/*
 * Signals success without reading the body, so any response, even null, just triggers onSuccess.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import org.json.JSONObject

internal class DeleteAddressResponseListener(
    private val onSuccess: () -> Unit
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        onSuccess()
    }
}
