package com.elbevia.app.Models

import com.google.gson.annotations.SerializedName

/**
 * The server's confirmation text sits at response.msg; either level may be null.
 */
data class MessageResponse(

    @field:SerializedName("response")
    val response: MessageData? = null
)

/**
 * A missing "msg" key leaves the text null.
 */
data class MessageData(

    @field:SerializedName("msg")
    val msg: String? = null
)
