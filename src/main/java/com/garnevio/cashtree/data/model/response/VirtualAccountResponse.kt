/*
 * Holds one virtual account payment option decoded by Gson from JSON and copies it field by field
 * into a VirtualAccountShop.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.VirtualAccountShop

@Keep
data class VirtualAccountResponse(

    @field:SerializedName("balance")
    var balance: Double?,

    @field:SerializedName("icon")
    var icon: String?,

    @field:SerializedName("label")
    var label: String?,

    @field:SerializedName("paymentMethod")
    var paymentMethod: String?,

    @field:SerializedName("paymentType")
    var paymentType: String?,

    @field:SerializedName("status")
    var status: Boolean?
) {
    fun toVirtualAccountShop(): VirtualAccountShop {
        // Arguments are positional, so their order must match the VirtualAccountShop constructor;
        // nulls pass through unchanged.
        return VirtualAccountShop(
            balance,
            icon,
            label,
            paymentMethod,
            paymentType,
            status
        )
    }
}
