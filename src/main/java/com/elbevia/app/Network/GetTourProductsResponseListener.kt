/*
 * Parses the reply into ProductsResponse with Gson and passes it to the market view's
 * onProductsSuccess, which the category listener calls too.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.ProductsResponse
import com.elbevia.app.UI.Shop.Market.MarketContract
import org.json.JSONObject

internal class GetTourProductsResponseListener(
    private val view: MarketContract.MarketViewInterface
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        val res = Gson().fromJson(response.toString(), ProductsResponse::class.java)
        view.onProductsSuccess(res)
    }
}
