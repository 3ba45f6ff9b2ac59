/*
 * Decodes a successful reply into AuthResponse with Gson and passes it to the login view's
 * onSuccess, so one view receives both outcomes alongside ActivateUserErrorListener.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.AuthResponse
import com.elbevia.app.UI.Auth.Login.LoginContract
import org.json.JSONObject

class ActivateUserResponseListener(val view: LoginContract.LoginViewInterface) :
    Response.Listener<JSONObject> {
    override fun onResponse(json: JSONObject?) {
        val response = Gson().fromJson(json.toString(), AuthResponse::class.java)
        view.onSuccess(response)
    }
}
