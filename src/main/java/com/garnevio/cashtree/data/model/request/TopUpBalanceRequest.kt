/*
 * Top-up request body whose nullable fields each map to the same-named JSON key, while Keep
 * preserves the class through code shrinking.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopUpBalanceRequest(
    @SerializedName("sourceBalance")
    var sourceBalance: String?,
    @SerializedName("paymentTotal")
    var paymentTotal:Int?,
    @SerializedName("paymentType")
    var paymentType: String?,
    @SerializedName("productCode")
    var productCode: String?
)
