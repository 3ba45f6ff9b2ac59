/*
 * Reports a failed Volley request by passing the string that ErrorHandler.handle builds from the
 * VolleyError to the onError callback.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.Utilities.ErrorHandler

internal class CreateAgoraTokenErrorListener(
    private val onError: (String) -> Unit
) : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        onError(ErrorHandler.handle(e))
    }
}
