/*
 * Gson fills this holder from a JSON entry with four nullable keys named by @SerializedName. It is
 * then turned into the ContentTransactionDetail model.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.ContentTransactionDetail

@Keep
data class ContentTransactionDetailResponse(
    @SerializedName("color")
    var color: String?,
    @SerializedName("isCopied")
    var isCopied: Boolean?,
    @SerializedName("label")
    var label: String?,
    @SerializedName("value")
    var value: String?
) {
    /**
     * Passes the fields by position, so their order must match ContentTransactionDetail's
     * constructor; nulls go through unchanged.
     */
    fun toContentTransactionDetail():ContentTransactionDetail{
        return ContentTransactionDetail(
            color, isCopied, label, value
        )
    }
}
