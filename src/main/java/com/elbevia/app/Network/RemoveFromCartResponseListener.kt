/*
 * Ignores the reply body and only signals the cart view's onRemoveSuccess, so any reply Volley
 * delivers as a success counts as removed.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.elbevia.app.UI.Shop.Cart.CartContract
import org.json.JSONObject

internal class RemoveFromCartResponseListener(
    private val view: CartContract.CartViewInterface
) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        view.onRemoveSuccess()
    }
}
