/*
 * QR payment request body carrying amount, inquiryId and sourceBalance under matching JSON keys,
 * with every field nullable.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentQrRequest(
    @SerializedName("amount")
    var amount: Int?,
    @SerializedName("inquiryId")
    var inquiryId: String?,
    @SerializedName("sourceBalance")
    var sourceBalance: String?
)
