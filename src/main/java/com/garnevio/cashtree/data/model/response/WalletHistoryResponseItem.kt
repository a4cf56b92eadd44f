/*
 * Represents one wallet history entry decoded by Gson, where each property is filled from the JSON
 * key named in its SerializedName, and converts it into a WalletHistoryModel.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.WalletHistoryModel

/**
 * Only "trx_type" differs from its property name (trxType); every other key matches its property.
 */
@Keep
data class WalletHistoryResponseItem(
    @field:SerializedName("amount")
    var amount: String?,

    @field:SerializedName("date")
    var date: String?,

    @field:SerializedName("icon")
    var icon: String?,

    @field:SerializedName("idTransaction")
    var idTransaction: String?,

    @field:SerializedName("status")
    var status: String?,

    @field:SerializedName("time")
    var time: String?,

    @field:SerializedName("type")
    var type: String?,

    @field:SerializedName("label")
    var label: String?,

    @field:SerializedName("trx_type")
    var trxType: String?,

    @field:SerializedName("color")
    var color: String?
) {
    fun toWalletHistoryModel(): WalletHistoryModel {
        // All ten values are positional, so their order must match the WalletHistoryModel
        // constructor.
        return WalletHistoryModel(
            amount,
            date,
            icon,
            idTransaction,
            status,
            time,
            type,
            label,
            trxType,
            color
        )
    }
}
