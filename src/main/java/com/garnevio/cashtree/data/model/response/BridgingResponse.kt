/*
 * Gson-parsed bridging entry with the same four keys as BenefitResponse, copied unchanged into
 * Bridging.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.Bridging

@Keep
data class BridgingResponse(
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("sub_type")
    var subType: String?,
    @SerializedName("title")
    var title: String?
) {
    /**
     * No defaults are applied, so a missing desc, icon, sub_type or title reaches Bridging as
     * null.
     */
    fun toBridging(): Bridging {
        return Bridging(
            desc = desc,
            icon = icon,
            subType = subType,
            title = title
        )
    }
}
