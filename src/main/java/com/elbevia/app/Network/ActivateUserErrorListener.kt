/*
 * Sends request failures to the login view, passing it the message ErrorHandler derives from the
 * VolleyError via view.onError.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.UI.Auth.Login.LoginContract
import com.elbevia.app.Utilities.ErrorHandler

class ActivateUserErrorListener(val view: LoginContract.LoginViewInterface) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        view.onError(ErrorHandler.handle(error!!))
    }
}
