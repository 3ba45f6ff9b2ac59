/*
 * Turns a failed request into a message through ErrorHandler and hands it to onError, whose
 * parameter accepts a nullable String.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.Utilities.ErrorHandler

class BookPlaceErrorListener(val onError: (String?) -> Unit) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        onError(ErrorHandler.handle(error!!))
    }
}
