/*
 * Request body wrapping a single nullable pin string under the JSON key pin.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PinRequest(
    @SerializedName("pin")
    var pin: String?
)
