/*
 * Gson-mapped premium membership response whose toPremiumMembership converts it into
 * PremiumMembership, mapping each nested response list to its domain type and resolving the raw
 * membership_type string to a TypeMember.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.common.enummodel.TypeMember
import com.garnevio.cashtree.data.model.response.BenefitResponse
import com.garnevio.cashtree.data.model.response.BridgingResponse

import java.util.Locale

@Keep
data class PremiumResponse(
        @SerializedName("benefit")
        var benefitResponse: List<BenefitResponse>?,
        @SerializedName("bridging")
        var bridgingResponse: List<BridgingResponse>?,
        @SerializedName("icon")
        var icon: String?,
        @SerializedName("id")
        var id: Int?,
        @SerializedName("membership_type")
        var membershipType: String?,
        @SerializedName("uploadIDTutorial")
        var uploadIDTutorialResponse: List<UploadIDTutorialResponse>?,
        @SerializedName("uploadSelfieTutorial")
        var uploadSelfieTutorial: List<UploadIDTutorialResponse>?
) {
    fun toPremiumMembership(): PremiumMembership{
        // Null lists stay null rather than becoming empty. The type string is uppercased with
        // Locale.ROOT, so locale-specific casing rules cannot change the letters, and is then
        // compared with TypeMember constant names. Null becomes an empty string, which no enum
        // name can equal, so null and any unmatched value both yield TypeMember.DEFAULT.
        return PremiumMembership(
                benefitResponse?.map { it.toBenefit() },
                bridgingResponse?.map { it.toBridging() },
                icon,
                id,
                TypeMember.values().find { it.name == (membershipType?.uppercase(Locale.ROOT) ?: "") } ?: TypeMember.DEFAULT,
                uploadIDTutorialResponse?.map { it.toUploaadIdTutorial() },
                uploadSelfieTutorial?.map { it.toUploaadIdTutorial() })
    }
}
