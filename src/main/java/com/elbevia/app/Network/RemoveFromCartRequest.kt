/*
 * A Volley JSON request for removing a cart item that always sends the stored token as a Bearer
 * Authorization header.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.UI.Shop.Cart.CartContract
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class RemoveFromCartRequest(
    private val json: JSONObject,
    private val view: CartContract.CartViewInterface,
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
     * The header is added without a login check, so its value is whatever SharedPref.getKey
     * returns for TOKEN, read fresh on each call.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return headers
    }
}
