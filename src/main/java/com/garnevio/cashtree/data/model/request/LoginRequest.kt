/*
 * Holds the login payload of anid, phone number, ID token and notification token, each nullable
 * and read-only, under JSON keys of matching names.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequest(
    @SerializedName("anid")
    val anid: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("idToken")
    val idToken: String?,
    @SerializedName("notificationToken")
    val notificationToken: String?
)
