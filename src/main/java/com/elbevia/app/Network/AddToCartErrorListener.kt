/*
 * Sends request failures to the cart view, passing it the message ErrorHandler derives from the
 * VolleyError via view.onError.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.UI.Shop.Cart.CartContract
import com.elbevia.app.Utilities.ErrorHandler

class AddToCartErrorListener(val view: CartContract.CartViewInterface) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        view.onError(ErrorHandler.handle(error!!))
    }
}
