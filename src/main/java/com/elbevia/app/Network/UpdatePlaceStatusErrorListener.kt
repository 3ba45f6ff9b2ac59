/*
 * Turns a failed place status update into whatever ErrorHandler.handle returns and passes that
 * value to onError.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.Utilities.ErrorHandler

internal class UpdatePlaceStatusErrorListener(val onError: (Any?) -> Unit) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        onError(ErrorHandler.handle(error))
    }
}
