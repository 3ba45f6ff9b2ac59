/*
 * Carries one video record read from JSON by Gson, which matches each key to a field through its
 * annotation; every value is nullable, so an absent key leaves null.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class VideosItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("video_title")
	val videoTitle: String? = null,

	@field:SerializedName("video_image")
	val videoImage: String? = null,

	@field:SerializedName("video_intro")
	val videoIntro: String? = null,

	@field:SerializedName("video_type")
	val videoType: String? = null,

	@field:SerializedName("video")
	val video: String? = null

) : Serializable
