/*
 * Wraps one nullable list whose entries may themselves be null.
 */
package com.garnevio.cashtree.data.model

data class DataTransactionDetail(
    var contentTransactionDetail: List<ContentTransactionDetail?>?
)
