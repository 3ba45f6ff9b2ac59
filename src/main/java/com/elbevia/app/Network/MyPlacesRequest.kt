/*
 * A Volley JSON request for the user's places that adds a Bearer token header only when SharedPref
 * reports a logged-in session.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.Models.MyPlacesResponse
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class MyPlacesRequest(
    private val onSuccess: (res:MyPlacesResponse) -> Unit,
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


    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        // When no login is recorded, the map stays empty and the request goes out with no
        // Authorization header at all.
        if (SharedPref.isLogin()) {
            headers["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"

        }
        return headers
    }
}
