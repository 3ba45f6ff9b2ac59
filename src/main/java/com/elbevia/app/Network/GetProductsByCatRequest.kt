/*
 * A JSON request whose headers depend on sign-in state. Results go to the listener pair passed to
 * the base class, and cat and view are only stored.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.UI.Shop.Market.MarketContract
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class GetProductsByCatRequest(
    private val cat: String,
    private val view: MarketContract.MarketViewInterface,
    method: Int,
    url: String?,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        // When SharedPref.isLogin() is false the returned map is empty, so signed-out users send
        // no headers at all.
        if (SharedPref.isLogin()) {
            headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
        }
        return headers
    }
}
