/*
 * Holds the account name, account number, bank code and bank name as mutable, nullable fields,
 * each sent under a JSON key of the same name.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountInquiryRequest(
        @SerializedName("accountName")
        var accountName: String?,
        @SerializedName("accountNumber")
        var accountNumber: String?,
        @SerializedName("bankCode")
        var bankCode: String?,
        @SerializedName("bankName")
        var bankName: String?)
