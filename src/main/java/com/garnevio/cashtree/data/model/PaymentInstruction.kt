/*
 * Holds one bank's instruction content; isExpanded defaults to true when omitted.
 */
package com.garnevio.cashtree.data.model

data class PaymentInstruction(
    var bankCode: String?,
    var bankType: String?,
    var content: String?,
    var method: String?,
    var isExpanded: Boolean = true
)
