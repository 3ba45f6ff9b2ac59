/*
 * Turns a failed remove-from-cart call into a message through ErrorHandler and hands it to the
 * cart view's onError callback.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.UI.Shop.Cart.CartContract
import com.elbevia.app.Utilities.ErrorHandler

internal class RemoveFromCartErrorListener(
    private val view: CartContract.CartViewInterface
) :
    Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        view.onError(ErrorHandler.handle(e))
    }
}
