/*
 * Passes the string that ErrorHandler.handle builds from each VolleyError on to onError, with no
 * other handling.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.Utilities.ErrorHandler

internal class GetFavsErrorListener(
    private val onError: (String) -> Unit
) : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        onError(ErrorHandler.handle(e))
    }
}
