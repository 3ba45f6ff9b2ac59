/*
 * Turns a failed Volley request into whatever ErrorHandler.handle returns and passes that value to
 * the caller's onError callback.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.Utilities.ErrorHandler

internal class StateOfRTMPErrorListener(val onError: (Any?) -> Unit) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        onError(ErrorHandler.handle(error))
    }
}
