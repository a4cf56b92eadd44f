/*
 * Sends the day to claim; with no SerializedName, its JSON key comes from the field name.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep

@Keep
data class ClaimDailyLoginRequest(
    val day: String
)
