/*
 * Sends the home view the string that ErrorHandler.handle builds from a failed Volley request,
 * through view.onError.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError
import com.elbevia.app.UI.Home.HomeContract
import com.elbevia.app.Utilities.ErrorHandler

internal class HomeErrorListener(
    private val view: HomeContract.HomeViewInterface
) : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        view.onError(ErrorHandler.handle(e))
    }
}
