/*
 * A Volley JSON request for sending a contact message that sends the stored token as a Bearer
 * Authorization header on every call.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Models.MessageResponse
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class SendContactRequest(
    private val obj: JSONObject,
    private val onSuccess: (res:MessageResponse) -> Unit,
    private val onError: (msg:String?) -> Unit?,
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
     * The header is set without checking login state, so the value is whatever SharedPref.getKey
     * returns for TOKEN at send time.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return headers
    }
}
