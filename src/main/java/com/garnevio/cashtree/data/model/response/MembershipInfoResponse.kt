/*
 * Holds the account, feature and membership parts of a JSON response and builds a MembershipInfo
 * from them. Nested parts convert through their own mappers, or pass null when absent. The
 * membership string is resolved to a TypeMember constant.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.common.enummodel.TypeMember
import com.garnevio.cashtree.data.model.MembershipInfo
import java.util.Locale

@Keep
data class MembershipInfoResponse(
    @SerializedName("accountInfo")
    var accountInfoResponse: AccountInfoResponse?,
    @SerializedName("fitur")
    var fiturResponse: FiturResponse?,
    @SerializedName("membership")
    var membership: String?,
    @SerializedName("createPin")
    var createPin: Boolean
) {
    fun toMembershipInfo(): MembershipInfo {
        val accountInfo = accountInfoResponse?.toAccountInfo()
        val fitur = fiturResponse?.toFitur()
        var typeMember: TypeMember? = null
        for (tm in TypeMember.values()) {
            // Locale.ROOT keeps uppercasing independent of the device locale, so "vip" becomes
            // "VIP" and not "VİP" under a Turkish locale.
            if (tm.name == (membership?.uppercase(Locale.ROOT) ?: "")) {
                typeMember = tm
                break
            }
        }

        // Unmatched or null membership strings fall back to DEFAULT, so the result never carries a
        // null TypeMember.
        if (typeMember == null) {
            typeMember = TypeMember.DEFAULT
        }

        return MembershipInfo(
            accountInfo,
            fitur,
            typeMember,
            createPin
        )
    }
}
