/*
 * Turns a failed Volley login call into a message through ErrorHandler and hands that message to
 * the login view's onError callback.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.UI.Auth.Login.LoginContract
import com.elbevia.app.Utilities.ErrorHandler

internal class LoginErrorListener(private val view: LoginContract.LoginViewInterface) :
    Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        view.onError(ErrorHandler.handle(e))
    }
}
