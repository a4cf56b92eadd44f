/*
 * Pairs a current PIN with its verified repeat as mutable, nullable fields under matching JSON
 * keys.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreatePinAccountRequest(
        @SerializedName("currentPin")
        var currentPin: String?,
        @SerializedName("verifiedPin")
        var verifiedPin: String?)
