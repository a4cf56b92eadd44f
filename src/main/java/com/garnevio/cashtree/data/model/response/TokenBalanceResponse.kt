/*
 * Holds a token amount with three related currency strings from JSON and copies them, as they are,
 * into a TokenBalance.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.TokenBalance

@Keep
data class TokenBalanceResponse(
    @SerializedName("amount")
    var amount: String?,
    @SerializedName("currencyDollar")
    var currencyDollar: String?,
    @SerializedName("currencyIDR")
    var currencyIDR: String?,
    @SerializedName("currencyPercent")
    var currencyPercent: String?
) {
    /**
     * All four values remain nullable strings, so no number parsing or formatting happens in this
     * conversion.
     */
    fun toTokenBalance(): TokenBalance {
        return TokenBalance(
            amount = amount,
            currencyDollar = currencyDollar,
            currencyIDR = currencyIDR,
            currencyPercent = currencyPercent
        )
    }
}
