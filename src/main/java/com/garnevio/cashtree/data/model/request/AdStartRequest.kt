/*
 * Carries one nullable adid value under the JSON key "adid".
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdStartRequest(
    @SerializedName("adid")
    val adid: String?
)
