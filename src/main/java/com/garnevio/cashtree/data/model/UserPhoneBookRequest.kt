/*
 * Name and phone-number pair that Gson serializes under the annotated JSON keys.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserPhoneBookRequest(
    @SerializedName("name")
    var name: String?,
    @SerializedName("phoneNumber")
    var phoneNumber: String?
)
