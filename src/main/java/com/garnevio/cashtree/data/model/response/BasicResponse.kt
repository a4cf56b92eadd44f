/*
 * Membership tier from Gson, converted to Basic with its type mapped onto TypeMember.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.common.enummodel.TypeMember
import com.garnevio.cashtree.data.model.Basic
import java.util.Locale

@Keep
data class BasicResponse(
    @SerializedName("benefit")
    var benefitResponse: List<BenefitResponse?>?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("membership_type")
    var membershipType: String?
) {
    /**
     * membershipType is upper-cased with Locale.ROOT, so "gold" matches only a GOLD constant; null
     * becomes an empty string that no enum name equals, so it and unmatched values yield
     * TypeMember.DEFAULT. Null benefit items stay null.
     */
    fun toBasic(): Basic {
        return Basic(
            benefit = benefitResponse?.map { it?.toBenefit() },
            icon = icon,
            id = id,
            membershipType = TypeMember.values().find{it.name == membershipType?.uppercase(Locale.ROOT) ?: ""} ?: TypeMember.DEFAULT,
        )
    }
}
