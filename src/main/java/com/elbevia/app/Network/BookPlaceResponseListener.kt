/*
 * Calls onSuccess for any successful reply and ignores the body.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import org.json.JSONObject

class BookPlaceResponseListener(val onSuccess: () -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        onSuccess()
    }
}
