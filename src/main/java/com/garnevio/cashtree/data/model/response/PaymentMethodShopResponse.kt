/*
 * Reads the "emoney" and "virtualAccount" JSON lists and converts them into a PaymentMethodShop.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.PaymentMethodShop

@Keep
data class PaymentMethodShopResponse(
    @SerializedName("emoney")
    var emoneyReponse: List<EmoneyReponse?>?,
    @SerializedName("virtualAccount")
    var virtualAccountResponse: List<VirtualAccountResponse?>?
) {
    /**
     * A null list stays null, and null elements stay null inside a mapped list, so [a, null]
     * becomes [a.toEmoney(), null].
     */
    fun toPaymentMethodShop() = PaymentMethodShop(
        emoneyReponse?.map { it?.toEmoney() },
        virtualAccountResponse?.map { it?.toVirtualAccountShop() }
    )
}
