/*
 * Holds one purchased place record as Gson reads it from JSON, matching each key named in
 * SerializedName to its field. Every property is nullable and defaults to null, so an absent key
 * leaves null rather than a default value.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags (isPaid, isAvailable, recorded, vr) are nullable, so null means "not sent" and
 * is distinct from false. Callers must null-check them and the string URLs, tokens and IDs before
 * use.
 */
data class MyboughtplacesItem(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("is_paid")
	val isPaid: Boolean? = null,

	@field:SerializedName("place_img")
	val placeImg: String? = null,

	@field:SerializedName("place_name")
	val placeName: String? = null,

	@field:SerializedName("place_details")
	val placeDetails: String? = null,

	@field:SerializedName("place_tourguidename")
	val placeTourguidename: String? = null,

	@field:SerializedName("place_tourguide")
	val placeTourguide: String? = null,

	@field:SerializedName("tour_title")
	val tourTitle: String? = null,

	@field:SerializedName("location_name")
	val locationName: String? = null,

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("time")
	val time: String? = null,

	@field:SerializedName("is_available")
	val isAvailable: Boolean? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("recorded")
	val recorded: Boolean? = null,

	@field:SerializedName("recordurl")
	val recordURL: String? = null,

    @field:SerializedName("vr")
	val vr: Boolean? = null,

	@field:SerializedName("vr_id")
	val vrID: String? = null,

    @field:SerializedName("vr_link")
	val vrLink: String? = null,

    @field:SerializedName("vr_hls")
	val vrHLS: String? = null,

    @field:SerializedName("vr_token")
	val vrToken: String? = null

)
