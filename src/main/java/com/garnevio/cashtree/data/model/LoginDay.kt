/*
 * Holds one day of a login reward list, filled by Gson from the JSON keys named on each field; any
 * absent key leaves its field null.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Stops the shrinker from renaming or removing this class, so Gson reflection still finds it.
 */
@Keep
data class LoginDay(
    @SerializedName("day") var day: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("reward") var reward: String?,
    @SerializedName("reward_type") var rewardType: String?,
    @SerializedName("shape") var shape: Boolean?,
    @SerializedName("status") var status: Boolean?,
    @SerializedName("title") var title: String?
)
