/*
 * Pairs an amount string with a detail list; the amount, the list and its entries may be null.
 */
package com.garnevio.cashtree.data.model

data class DetailTransactionModel(
    var amount: String?,
    var contentTransactionDetail: List<ContentTransactionDetail?>?
)
