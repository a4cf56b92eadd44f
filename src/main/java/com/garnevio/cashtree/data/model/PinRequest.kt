/*
 * Gson request body holding a nullable PIN under the JSON key pin.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PinRequest(
        @SerializedName("pin")
        var pin: String?
)
