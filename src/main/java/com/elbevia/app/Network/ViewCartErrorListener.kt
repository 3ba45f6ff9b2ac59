/*
 * Reports a failed cart request to the cart view: the VolleyError goes through
 * ErrorHandler.handle, and the result reaches view.onError.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.UI.Shop.Cart.CartContract
import com.elbevia.app.Utilities.ErrorHandler

internal class ViewCartErrorListener(private val view: CartContract.CartViewInterface) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        view.onError(ErrorHandler.handle(error))
    }
}
