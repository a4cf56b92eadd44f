/*
 * Holds account details that Gson reads from JSON under the keys named in each SerializedName, and
 * toAccountInfo turns them into the AccountInfo model, copying every field unchanged except
 * upgradeStatus, which becomes an UpgradeStatus enum.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.common.enummodel.UpgradeStatus
import com.garnevio.cashtree.data.model.AccountInfo

@Keep
data class AccountInfoResponse(
    @SerializedName("accountGroupId")
    var accountGroupId: String?,
    @SerializedName("accountGroupName")
    var accountGroupName: String?,
    @SerializedName("accountId")
    var accountId: String?,
    @SerializedName("accountName")
    var accountName: String?,
    @SerializedName("accountTypeId")
    var accountTypeId: String?,
    @SerializedName("accountTypeName")
    var accountTypeName: String?,
    @SerializedName("balance")
    var balance: Int?,
    @SerializedName("customerStatus")
    var customerStatus: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("registrationTimestamp")
    var registrationTimestamp: String?,
    @SerializedName("upgradeStatus")
    var upgradeStatus: String?
) {
    fun toAccountInfo(): AccountInfo {
        // Uppercasing makes the match case-insensitive, so a value such as "abc" matches only a
        // constant named ABC; a null or unrecognised status falls back to DEFAULT instead of
        // throwing as valueOf would.
        val upgradeStatusEnum = UpgradeStatus.entries
            .firstOrNull { it.name == (this.upgradeStatus?.uppercase() ?: "") }
            ?: UpgradeStatus.DEFAULT

        return AccountInfo(
            accountGroupId = this.accountGroupId,
            accountGroupName = this.accountGroupName,
            accountId = this.accountId,
            accountName = this.accountName,
            accountTypeId = this.accountTypeId,
            accountTypeName = this.accountTypeName,
            balance = this.balance,
            customerStatus = this.customerStatus,
            phone = this.phone,
            registrationTimestamp = this.registrationTimestamp,
            upgradeStatus = upgradeStatusEnum
        )
    }
}
