/*
 * Gson-parsed bank list entry, converted to BankListItem.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.BankListItem

/**
 * Keys differ from properties: icon, bankCode and bankName fill bankIcon, code and name.
 */
@Keep
data class BankListResponseItem(
    @SerializedName("icon")
    var bankIcon: String?,
    @SerializedName("bankCode")
    var code: String?,
    @SerializedName("bankName")
    var name: String?
) {
    fun toBankList(): BankListItem {
        return BankListItem(
            bankIcon = bankIcon,
            code = code,
            name = name
        )
    }
}
