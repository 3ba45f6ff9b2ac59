/*
 * Handles a successful registration reply by mapping the JSON body onto AuthResponse with Gson and
 * passing it to the register view's onSuccess.
 */
package com.elbevia.app.Network

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.AuthResponse
import com.elbevia.app.UI.Auth.Register.RegisterContract
import org.json.JSONObject

internal class RegisterResponseListener(private val view: RegisterContract.RegisterViewInterface) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        // Logs the entire reply body, not just one field as the login listener does.
        Log.e("TAG", "register: $json")

        val response: AuthResponse =
            Gson().fromJson(json.toString(), AuthResponse::class.java)

        view.onSuccess(response)

    }
}
