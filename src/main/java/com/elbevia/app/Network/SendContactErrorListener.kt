/*
 * Converts a failed contact-form request into a message via ErrorHandler and passes it, possibly
 * null, to onError.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.Utilities.ErrorHandler

internal class SendContactErrorListener(
    private val onError: (msg: String?) -> Unit
) :
    Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        onError(ErrorHandler.handle(e))
    }
}
