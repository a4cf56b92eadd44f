/*
 * Identifies a mission reward; without SerializedName, the JSON keys follow the four field names,
 * which @Keep preserves.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep

@Keep
data class GiveRewardMissionRequest(
    val missionCode: String?,
    val unitId: String?,
    val contentType: String?,
    val missionKey: String?
)
