/*
 * Receives swap-balance details from JSON and maps them one to one onto a SwapBalance model,
 * changing no value on the way.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.SwapBalance

/**
 * Keep stops code shrinking from removing or renaming this class, so Gson can still fill its
 * fields by reflection.
 */
@Keep
data class SwapBalanceResponse(
    @SerializedName("bannerUrl")
    var bannerUrl: String?,
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("isSwap")
    var isSwap: Boolean?,
    @SerializedName("point")
    var point: String?,
    @SerializedName("pointRatio")
    var pointRatio: String?,
    @SerializedName("title")
    var title: String?
) {
    /**
     * point and pointRatio stay strings here; nothing is parsed or computed.
     */
    fun toSwapBalance(): SwapBalance {
        return SwapBalance(
            bannerUrl = bannerUrl,
            desc = desc,
            icon = icon,
            isSwap = isSwap,
            point = point,
            pointRatio = pointRatio,
            title = title
        )
    }
}
