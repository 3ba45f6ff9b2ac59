/*
 * Parses the reply into CategoriesResponse with Gson and delivers it to the market view through
 * onCatsSuccess. The view reference is held for as long as the listener lives.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.CategoriesResponse
import com.elbevia.app.UI.Shop.Market.MarketContract
import org.json.JSONObject

internal class GetCategoriesResponseListener(
    private val view: MarketContract.MarketViewInterface
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        val res = Gson().fromJson(response.toString(), CategoriesResponse::class.java)
        view.onCatsSuccess(res)
    }
}
