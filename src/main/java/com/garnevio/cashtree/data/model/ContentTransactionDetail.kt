/*
 * One label and value row of a transaction detail, with a nullable color and copied flag.
 */
package com.garnevio.cashtree.data.model

data class ContentTransactionDetail(
    var color: String?,
    var isCopied: Boolean?,
    var label: String?,
    var value: String?
)
