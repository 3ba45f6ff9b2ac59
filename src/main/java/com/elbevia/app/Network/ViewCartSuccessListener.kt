/*
 * Logs the raw cart reply, maps it into a CartResponse with Gson, and hands the result to the cart
 * view through onCartSuccess.
 */
package com.elbevia.app.Network

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.CartResponse
import com.elbevia.app.UI.Shop.Cart.CartContract
import org.json.JSONObject

internal class ViewCartSuccessListener(private val view: CartContract.CartViewInterface) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        Log.e("TAG", "viewCart: $response")
        val gson = Gson()
        // The JSONObject is written back to text because Gson parses a string here; keys that
        // CartResponse does not declare are skipped.
        val cartResponse: CartResponse =
            gson.fromJson(response.toString(), CartResponse::class.java)
        view.onCartSuccess(cartResponse)

    }
}
