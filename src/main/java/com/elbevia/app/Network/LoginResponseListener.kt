/*
 * Handles a successful login reply by mapping the whole JSON body onto AuthResponse with Gson and
 * passing the result to the login view's onSuccess.
 */
package com.elbevia.app.Network

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.AuthResponse
import com.elbevia.app.UI.Auth.Login.LoginContract
import org.json.JSONObject

internal class LoginResponseListener(private val view: LoginContract.LoginViewInterface) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject) {
        // optJSONObject yields null when "user" is absent, so the log line then shows null.
        Log.e("TAG", "login: ${json.optJSONObject("user")}")

        val response: AuthResponse =
            Gson().fromJson(json.toString(), AuthResponse::class.java)

        view.onSuccess(response)

    }
}
