/*
 * Builds a JSON request whose body, headers and content type all come from the overrides below, so
 * the jsonRequest passed to the constructor is not what gets sent. getBody wraps the stream
 * settings in a live_stream object. The aspect ratio comes from width and height, and the name
 * comes from id. getHeaders authenticates with two keys read from URLs. The outcome reaches
 * callers only through the listener and errorListener handed to the base class.
 */
package com.elbevia.app.Network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class CreateRtmpRequest(
    private val width: Int,
    private val height: Int,
    private val id: String,
    private val onSuccess: (String, String, String) -> Unit,
    private val onError: (String) -> Unit,
    method: Int,
    url: String?,
    jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    /**
     * The body is rebuilt on every call and encoded with Kotlin's default UTF-8. For width 1280
     * and height 720 it carries aspect_ratio_width 1280 and aspect_ratio_height 720 as numbers
     * inside live_stream.
     */
    override fun getBody(): ByteArray {
        val liveStream = JSONObject()
        liveStream.put("aspect_ratio_width", width)
        liveStream.put("aspect_ratio_height", height)
        liveStream.put("billing_mode", "pay_as_you_go")
        liveStream.put("broadcast_location", "eu_germany")
        liveStream.put("delivery_method", "push")
        liveStream.put("encoder", "other_rtmp")
        // The stream name embeds id: id "42" gives "ELBEVIA_42".
        liveStream.put("name", "ELBEVIA_$id")
        liveStream.put("disable_authentication", true)
        liveStream.put("low_latency", true)
        liveStream.put("player_responsive", true)
        liveStream.put("hosted_page", false)
        liveStream.put("transcoder_type", "transcoded")
        val request = JSONObject()
        request.put("live_stream", liveStream)
        return request.toString().toByteArray()
    }

    /**
     * A fresh map is returned on each call, so nothing from the base class headers survives. The
     * two key values are read when Volley asks for headers, not when the request is built.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["wsc-api-key"] = URLs.wowzaAPIKey
        headers["wsc-access-key"] = URLs.wowzaAccessKey
        return headers
    }

    /**
     * Reports plain application/json, which matches the Content-Type header, instead of the
     * charset-qualified type that Volley's JSON requests use by default.
     */
    override fun getBodyContentType(): String {
        return "application/json"
    }
}
