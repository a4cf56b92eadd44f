/*
 * Reads the "basic" and "premium" JSON objects and builds a MembershipConfig. Each part converts
 * through its own mapper only when present, otherwise null is passed on.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.MembershipConfig
import com.garnevio.cashtree.data.model.PremiumResponse

@Keep
data class MembershipConfigResponse(
    @SerializedName("basic")
    var basicResponse: BasicResponse?,
    @SerializedName("premium")
    var premium: PremiumResponse?
) {
    fun toMembershipConfig() = MembershipConfig(
        basicResponse?.toBasic(),
        premium?.toPremiumMembership()
    )
}
