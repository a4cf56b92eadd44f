/*
 * Gson request body: refreshToken is serialized as "token" next to notificationToken, and @Keep
 * keeps it from being shrunk.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenRequest(
    @SerializedName("token")
    val refreshToken: String,
    @SerializedName("notificationToken")
    val notificationToken: String
)
