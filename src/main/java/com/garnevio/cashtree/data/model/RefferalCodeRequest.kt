/*
 * Wraps a single referral code for Gson under the JSON key refferalCode.
 */
package com.garnevio.cashtree.data.model

import com.google.gson.annotations.SerializedName

data class RefferalCodeRequest(
    @SerializedName("refferalCode")
    val refferalCode: String
)
