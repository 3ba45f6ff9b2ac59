/*
 * A JSON request that attaches a bearer Authorization header only for signed-in users. Results are
 * delivered by the listener pair passed to the base class, and tour, cat and view are only stored.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.UI.Shop.Market.MarketContract
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class GetTourProductsRequest(
    private val tour: String, private val cat: String,
    private val view: MarketContract.MarketViewInterface,
    method: Int,
    url: String?,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        // When isLogin() is false no Authorization header is added, and the request goes out with
        // an empty header map.
        if (SharedPref.isLogin()) {
            headers["Authorization"] = "Bearer " + SharedPref.getKey(KEYs.TOKEN)
        }
        return headers
    }
}
