/*
 * Pulls the order id and reference out of the reply's "response" object and passes both to
 * onSuccess as strings.
 */
package com.elbevia.app.Network

import android.util.Log
import com.android.volley.Response
import org.json.JSONObject

internal class SaveOrderResponseListener(
    private val onSuccess: (orderId: String, orderRef: String) -> Unit
) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        Log.e("TAG", "saveOrder: $json")

        val jsonObject= json.optJSONObject("response")

        // With no "response" object both arguments become "null"; a missing order_id gives "0",
        // and a missing order_reference gives "".
        onSuccess(
            jsonObject?.optInt("order_id").toString(),
            jsonObject?.optString("order_reference").toString()
        )
    }
}
