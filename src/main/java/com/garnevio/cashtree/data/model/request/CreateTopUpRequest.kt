/*
 * Describes a top-up order by product code, payment method, total and type; the total is a
 * nullable String, not a number, in the JSON body.
 */
package com.garnevio.cashtree.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateTopUpRequest(
        @SerializedName("productCode")
        var productCode: String?,
        @SerializedName("paymentMethod")
        var paymentMethod: String?,
        @SerializedName("paymentTotal")
        var paymentTotal: String?,
        @SerializedName("paymentType")
        var paymentType: String?)
