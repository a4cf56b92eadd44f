/*
 * Gson response body mapping token, refresh_token and is_verified to nullable properties, so any
 * missing key reads as null.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenResponse(
    @SerializedName("token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("is_verified")
    val isVerified: Boolean?
)
