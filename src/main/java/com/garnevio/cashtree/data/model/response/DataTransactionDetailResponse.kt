/*
 * Wraps the JSON content list and converts it into a DataTransactionDetail of
 * ContentTransactionDetail items.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.DataTransactionDetail

@Keep
data class DataTransactionDetailResponse(
    @SerializedName("content")
    var contentTransactionDetailResponse: List<ContentTransactionDetailResponse?>?
) {
    fun todataTransactionDetail(): DataTransactionDetail{
        // A null list stays null, and null entries stay null, so the mapped list keeps the
        // source's order and length.
        return DataTransactionDetail(contentTransactionDetailResponse?.map {
            it->
            it?.toContentTransactionDetail()
        })
    }
}
