/*
 * Turns a Volley failure into a user-facing message. When there is an HTTP response, it prefers
 * the "message" field of a JSON body and otherwise uses a fixed text per status code. Without a
 * response, it uses the cause's message, then the error's own message.
 */
package com.elbevia.app.Utilities

import android.util.Log
import com.android.volley.VolleyError
import org.json.JSONObject

object ErrorHandler {

    fun handle(error: VolleyError): String {
        if (error.networkResponse != null) {
            var errorMsg: String? = null
            Log.e("TAG", "handleStatusCode: ${error.networkResponse.statusCode}")
            // With no response body, errorMsg stays null, and the generic text is returned even
            // for known status codes.
            if (error.networkResponse.data != null) {
                Log.e("TAG", "handleData: ${String(error.networkResponse.data)}")
                errorMsg = try {
                    val message = JSONObject(String(error.networkResponse.data)).optString("message")
                    // A body that isn't a JSON object, or has no message, falls back to the
                    // status-code text; for example, 401 gives the login prompt.
                    if (message.isEmpty()) errorForCode(error.networkResponse.statusCode)
                    else message
                } catch (e: Exception) {
                    errorForCode(error.networkResponse.statusCode)
                }
            }
            return errorMsg ?: "Something went wrong"
        }
        return error.cause?.localizedMessage ?: error.localizedMessage
        ?: "Something went wrong"
    }

    private fun errorForCode(statusCode: Int): String {
        return when (statusCode) {
            400 -> "Something went wrong"
            405 -> "validation Error, please try again"
            401 -> "You are not authorize, please login first"
            422 -> "Please try again"
            500, 503 -> "Server error, please try again or contact support"
            else -> "Something went wrong, Please try again"
        }
    }
}
