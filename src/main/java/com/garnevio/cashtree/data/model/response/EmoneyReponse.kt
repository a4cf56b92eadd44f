/*
 * Holds one e-money entry that Gson fills from the JSON keys named in each SerializedName, and
 * turns it into the Emoney model.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.Emoney

@Keep
data class EmoneyReponse(
    @SerializedName("balance")
    var balance: Double?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("label")
    var label: String?,
    @SerializedName("paymentMethod")
    var paymentMethod: String?,
    @SerializedName("paymentType")
    var paymentType: String?,
    @SerializedName("status")
    var status: Boolean?
) {
    /**
     * Passes the six fields by position, so their order must match the Emoney constructor. Null
     * values pass through unchanged.
     */
    fun toEmoney(): Emoney {
        return Emoney(balance, icon, label, paymentMethod, paymentType, status)
    }
}
