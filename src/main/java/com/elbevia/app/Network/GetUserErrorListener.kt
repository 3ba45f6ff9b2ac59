/*
 * A singleton error listener whose handler takes no action on failures.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.VolleyError

internal object GetUserErrorListener : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
    }
}
