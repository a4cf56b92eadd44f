/*
 * Describes an error body parsed from JSON; data is typed Any so it can take whatever JSON shape
 * the server sends.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeneralErrorResponse(
    @SerializedName("data")
    var data: Any?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("path")
    var path: String?,
    @SerializedName("statusCode")
    var statusCode: Int?,
    @SerializedName("timestamp")
    var timestamp: String?
)
