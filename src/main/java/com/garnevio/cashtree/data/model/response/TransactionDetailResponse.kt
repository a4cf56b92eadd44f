/*
 * Decodes a transaction detail JSON payload with Gson into an amount and a list of "data" entries,
 * then converts them into a DetailTransactionModel, each entry through its own
 * toContentTransactionDetail.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.DetailTransactionModel

@Keep
data class TransactionDetailResponse(

    @field:SerializedName("amount")
    var amount: String?,

    @field:SerializedName("data")
    var contentTransactionDetailResponse: List<ContentTransactionDetailResponse?>?
) {
    fun toDetailTransactionModel(): DetailTransactionModel {
        // A null list stays null, and null entries stay null in place, so size and order are kept.
        val contentTransactionDetailResponseModel =
            this.contentTransactionDetailResponse?.map {
                it?.toContentTransactionDetail()
            }
        return DetailTransactionModel(
            amount,
            contentTransactionDetailResponseModel
        )
    }
}
