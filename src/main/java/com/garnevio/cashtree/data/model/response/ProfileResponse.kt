/*
 * Carries a profile payload whose fields Gson binds through explicit SerializedName keys, and
 * turns it into the Profile model through toProfile.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.Profile

/**
 * Keep stops code shrinking from stripping this class. The SerializedName keys hold the JSON names
 * steady even if the properties are renamed. The true defaults for availableForInvitation and
 * dailyLoginClaim apply only when Kotlin code calls the constructor without them.
 */
@Keep
data class ProfileResponse(
    @SerializedName("birth")
    var birth: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("fullName")
    var fullName: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("invCode")
    var invCode: String?,
    @SerializedName("availableForInvitation")
    var availableForInvitation: Boolean? = true,
    @SerializedName("isUpgraded")
    var isUpgraded: Boolean?,
    @SerializedName("isVerifiedEmail")
    var isVerifiedEmail: Boolean?,
    @SerializedName("phoneNumber")
    var phoneNumber: String?,
    @SerializedName("uid")
    var uid: String?,
    @SerializedName("dailyLoginClaim")
    var dailyLoginClaim: Boolean? = true
) {
    /**
     * Passes all eleven fields by position, nulls included, so this order must match the Profile
     * constructor's parameter order. Swapping two same-typed String parameters there would still
     * compile but silently exchange values.
     */
    fun toProfile(): Profile = Profile(
        birth,
        email,
        fullName,
        gender,
        invCode,
        availableForInvitation,
        isUpgraded,
        isVerifiedEmail,
        phoneNumber,
        uid,
        dailyLoginClaim
    )
}
