/*
 * Volley JSON request for the cart contents. The request carries the bearer token, and its reply
 * and any failure go to the listener and errorListener given to the constructor.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elbevia.app.UI.Shop.Cart.CartContract
import com.elbevia.app.Utilities.SharedPref
import org.json.JSONObject

class ViewCartRequest(private val view: CartContract.CartViewInterface, method: Int, url: String, requestBody: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(method,
        url,
        requestBody,
        listener,
        errorListener) {

    /**
     * Always sends the bearer token, read when Volley builds the headers.
     */
    override fun getHeaders(): MutableMap<String, String> {
        // A new map is built on each call, so the token is read from SharedPref at the time Volley
        // asks for the headers.
        val myrequestHead = HashMap<String, String>()
        // No SharedPref.isLogin() check is made here, unlike TourPlacesRequest, so the header is
        // sent even when no user is logged in.
        myrequestHead["Authorization"] = "Bearer ${SharedPref.getKey(KEYs.TOKEN)}"
        return myrequestHead
    }
}
