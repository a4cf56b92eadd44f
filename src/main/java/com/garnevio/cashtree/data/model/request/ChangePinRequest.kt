/*
 * Carries the last, current and verified PIN under JSON keys of the same names; all three are
 * mutable and nullable.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangePinRequest(
        @SerializedName("lastPin")
        var lastPin: String?,
        @SerializedName("verifiedPin")
        var verifiedPin: String?,
        @SerializedName("currentPin")
        var currentPin: String?)
