package com.elbevia.app.Network

import android.util.Log
import com.android.volley.Response
import com.google.gson.Gson
import com.elbevia.app.Models.VideosItem
import org.json.JSONObject

/**
 * Delivers the parsed videos to a callback rather than to a view interface.
 */
internal class TourVideosSuccessListener(val onSuccess: (Array<VideosItem>) -> Unit) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        Log.e("TAG", "tourVideos: $response")
        val gson = Gson()
        // Only the "videos" array is mapped; any other keys in the response are ignored, and a
        // reply without the array counts as no videos.
        val videos = response.optJSONArray("videos")
        val videoItems: Array<VideosItem> = gson.fromJson(videos?.toString(),Array<VideosItem>::class.java) ?: emptyArray()
        onSuccess(videoItems)
    }
}
