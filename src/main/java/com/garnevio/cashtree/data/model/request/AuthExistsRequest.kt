/*
 * Bundles anid, strategy, OTP method and phone number into one JSON body; only otpMethod is
 * non-null, so every caller must supply it.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthExistsRequest(
        @SerializedName("anid")
        val anid: String?,
        @SerializedName("strategy")
        val strategy: String?,
        @SerializedName("otpMethod")
        val otpMethod: String,
        @SerializedName("phoneNumber")
        val phoneNumber: String?
)
