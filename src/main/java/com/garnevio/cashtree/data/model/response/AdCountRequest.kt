/*
 * Carries six nullable values that Gson maps to and from the short JSON keys named in each
 * SerializedName annotation.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdCountRequest(
    @SerializedName("av")
    val av: String?,
    @SerializedName("ov")
    val ov: String?,
    @SerializedName("lc")
    val lc: String?,
    @SerializedName("pn")
    val pn: String?,
    @SerializedName("adid")
    val adid: Int?,
    @SerializedName("status")
    val status: String?,
)
