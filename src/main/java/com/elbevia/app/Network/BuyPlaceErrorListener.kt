/*
 * Turns a failed request into a message by passing the VolleyError through ErrorHandler, then
 * hands that text to onError.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.Utilities.ErrorHandler

class BuyPlaceErrorListener(val onError: (String) -> Unit) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        onError(ErrorHandler.handle(error!!))
    }
}
