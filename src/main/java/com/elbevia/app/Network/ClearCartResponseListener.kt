/*
 * Tells the cart view through onClearSuccess for any successful reply, without reading the body.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.elbevia.app.UI.Shop.Cart.CartContract
import org.json.JSONObject

class ClearCartResponseListener(val view: CartContract.CartViewInterface) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        view.onClearSuccess()
    }
}
