/*
 * Holds a token amount with dollar, IDR and percent figures, all as nullable strings rather than
 * numbers.
 */
package com.garnevio.cashtree.data.model

data class TokenBalance(
    var amount: String?,
    var currencyDollar: String?,
    var currencyIDR: String?,
    var currencyPercent: String?
)
