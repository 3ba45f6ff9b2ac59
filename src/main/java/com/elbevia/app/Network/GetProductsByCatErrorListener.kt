/*
 * On failure, shows the market view the message that ErrorHandler.handle derives from the
 * VolleyError, through view.onError.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.UI.Shop.Market.MarketContract
import com.elbevia.app.Utilities.ErrorHandler

internal class GetProductsByCatErrorListener(
    private val view: MarketContract.MarketViewInterface
) : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        view.onError(ErrorHandler.handle(e))
    }
}
