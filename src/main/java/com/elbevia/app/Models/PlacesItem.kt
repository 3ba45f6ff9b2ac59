/*
 * Gson-mapped model of one place listing: its purchase and availability flags, media and VR links,
 * offer prices and schedule, gallery and videos. Every field is nullable and defaults to null, so
 * keys missing from the JSON stay null.
 */
package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isLiked is a var, so a like toggle changes the object in place; since it is a data class
 * property, that also changes equals and hashCode. Writing this object with Java serialization
 * needs the GalleryItem and VideosItem objects in its lists to be serializable too. Dates, times
 * and prices stay as unparsed strings.
 */
data class PlacesItem(
	@SerializedName("id")
	val id: String? = null,

	@SerializedName("place_name")
	val placeName: String? = null,

	@SerializedName("place_img")
	val placeImg: String? = null,

	@SerializedName("place_details")
	val placeDetails: String? = null,

	@SerializedName("location_name")
	val locationName: String? = null,

	@SerializedName("is_bought")
	val isBought: Boolean? = null,

	@SerializedName("is_available")
	val isAvailable: Boolean? = null,

	@SerializedName("place_youtube")
	val placeYoutube: String? = null,

	@SerializedName("date")
	val date: String? = null,

	@SerializedName("time")
	val time: String? = null,

	@SerializedName("recorded")
	val recorded: Boolean? = null,

	@SerializedName("recordurl")
	val recordurl: String? = null,

	@SerializedName("vr")
	val vr: Boolean? = null,

	@SerializedName("vr_link")
	val vrLink: String? = null,

	@SerializedName("hasoffer")
	val hasoffer: Boolean? = null,

	@SerializedName("sellprice")
	val sellprice: String? = null,

	@SerializedName("oldprice")
	val oldprice: String? = null,

	@SerializedName("isliked")
	var isLiked: Boolean? = null,

	@SerializedName("offer_end_time")
	val offerEndTime: String? = null,

	@SerializedName("offer_start_date")
	val offerStartDate: String? = null,

	@SerializedName("offer_end_date")
	val offerEndDate: String? = null,

	@SerializedName("offer_start_time")
	val offerStartTime: String? = null,

	@SerializedName("gallery")
	val gallery: List<GalleryItem>? = null,

	@SerializedName("videos")
	val videos: List<VideosItem>? = null

) : Serializable
