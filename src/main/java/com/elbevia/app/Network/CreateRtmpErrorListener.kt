/*
 * A Volley error listener that gives the caller's onError callback the message ErrorHandler.handle
 * derives from each failure.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.Utilities.ErrorHandler

internal class CreateRtmpErrorListener(
    private val onError: (String) -> Unit
) : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        onError(ErrorHandler.handle(e))
    }
}
