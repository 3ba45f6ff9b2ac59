/*
 * Volley JSON request for a password update that adds an Authorization bearer header on every
 * call. The reply and any failure go to the listener and errorListener passed in.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class UpdatePasswordRequest(val json: JSONObject, val onSuccess: () -> Unit, val onError: (Any?) -> Unit, method: Int, url: String, requestBody: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(method,
        url,
        requestBody,
        listener,
        errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        val myrequestHead = HashMap<String, String>()
        // The header is added whether or not SharedPref.isLogin() holds, unlike TourPlacesRequest.
        myrequestHead["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return myrequestHead
    }
}
