/*
 * Logs the reply, then tells the cart view through onAddSuccess; any reply Volley delivers as a
 * success counts, whatever its content.
 */
package com.elbevia.app.Network

import android.util.Log
import com.android.volley.Response
import com.elbevia.app.UI.Shop.Cart.CartContract
import org.json.JSONObject

class AddToCartResponseListener(val view: CartContract.CartViewInterface) : Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        Log.e("TAG", "addToCart: $json")
        view.onAddSuccess()
    }
}
