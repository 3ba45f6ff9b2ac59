/*
 * Application class that records itself in instance and creates the top-level Volley queue at
 * startup. addToRequestQueue adds requests to that queue, creating it first if it is still null.
 */
package com.elbevia.app.UI

import android.app.Application
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

var requestQueue : RequestQueue? = null

class Elbevia : Application() {

    companion object {
        lateinit var instance: Elbevia
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        com.elbevia.app.UI.requestQueue = Volley.newRequestQueue(this)
    }

    private var mRequestQueue: RequestQueue? = null

    /**
     * Shares the top-level variable's name, so both this getter and onCreate spell out the package
     * path to reach the global queue.
     */
    private val requestQueue: RequestQueue?
        get() {
            if (com.elbevia.app.UI.requestQueue == null) {
                com.elbevia.app.UI.requestQueue = Volley.newRequestQueue(applicationContext)
            }
            return com.elbevia.app.UI.requestQueue
        }

    fun <T> addToRequestQueue(req: Request<T>) {
        requestQueue?.add(req)
    }

}
