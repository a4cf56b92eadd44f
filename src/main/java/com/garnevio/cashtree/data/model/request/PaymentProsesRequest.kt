/*
 * Payment request body holding destination account, bank, amount, description and inquiry id, each
 * mapped to a JSON key by Gson's SerializedName.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentProsesRequest(
    @SerializedName("accountDst")
    var accountDst: String?,
    @SerializedName("amount")
    var amount: Int?,
    @SerializedName("bankId")
    var bankId: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("inquiryId")
    var inquiryId: String?
)
