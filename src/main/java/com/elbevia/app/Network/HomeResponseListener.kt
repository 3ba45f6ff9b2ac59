/*
 * Parses the reply into HomeResponse with Gson and calls the home view's onHomeSuccess with it.
 * Each result is tagged with the id fixed when this listener was created.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.HomeResponse
import com.elbevia.app.UI.Home.HomeContract
import org.json.JSONObject

internal class HomeResponseListener(
    private val view: HomeContract.HomeViewInterface,
    private val id: String
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        val res = Gson().fromJson(response.toString(), HomeResponse::class.java)
        // Passing id back lets the view tell which request a result belongs to.
        view.onHomeSuccess(id, res)
    }
}
