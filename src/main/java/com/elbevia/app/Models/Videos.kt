/*
 * Holds one video's id, title, image, intro and YouTube value as non-null, mutable strings, with
 * data-class value equality.
 */
package com.elbevia.app.Models

public data class Videos(
    var id: String,
    var video_title: String,
    var video_image: String,
    var video_intro: String,
    var video_youtube: String
)
