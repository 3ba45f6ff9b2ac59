/*
 * Turns a failed Volley registration call into a message through ErrorHandler and hands it to the
 * register view's onError callback.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.UI.Auth.Register.RegisterContract
import com.elbevia.app.Utilities.ErrorHandler

internal class RegisterErrorListener(private val view: RegisterContract.RegisterViewInterface) :
    Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        view.onError(ErrorHandler.handle(e))
    }
}
