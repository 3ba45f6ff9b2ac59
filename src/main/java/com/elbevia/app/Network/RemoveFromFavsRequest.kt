/*
 * A Volley JSON request for removing a favourite that sends the stored token as a Bearer
 * Authorization header on every call.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class RemoveFromFavsRequest(
    private val obj: JSONObject,
    private val onSuccess: (msg: String) -> Unit,
    private val onError: (msg: String?) -> Unit?,
    method: Int,
    url: String?,
    body: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(
    method,
    url,
    body,
    listener,
    errorListener
) {


    /**
     * Returns a new map with only the Authorization header; no login check is made before reading
     * the token from SharedPref.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return headers
    }
}
