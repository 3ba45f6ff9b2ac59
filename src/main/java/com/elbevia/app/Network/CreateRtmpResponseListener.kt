/*
 * Pulls the stream id, the publish address and the HLS playback URL out of the live_stream object
 * and passes them to onSuccess in that order. The publish address joins primary_server and
 * stream_name with a slash, so "srv" and "abc" give "srv/abc". Missing fields arrive as empty
 * strings. A missing live_stream object arrives as the text "null".
 */
package com.elbevia.app.Network

import com.android.volley.Response
import org.json.JSONObject

internal class CreateRtmpResponseListener(
    private val onSuccess: (String, String, String) -> Unit
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        val hlsUrl: String? =
            response.optJSONObject("live_stream")?.optString("player_hls_playback_url")
        val rtmpId: String =
            response.optJSONObject("live_stream")?.optString("id").toString()
        val primaryServer: String? =
            response.optJSONObject("live_stream")
                ?.optJSONObject("source_connection_information")?.optString("primary_server")
        val streamName: String? =
            response.optJSONObject("live_stream")
                ?.optJSONObject("source_connection_information")?.optString("stream_name")
        onSuccess(rtmpId, "$primaryServer/$streamName", hlsUrl.toString())
    }
}
