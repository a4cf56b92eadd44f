/*
 * Holds bank transfer details for a top-up; the instruction list and each of its items may be
 * null.
 */
package com.garnevio.cashtree.data.model

data class TopUpBalance(
    var accountNumber: String?,
    var bankCode: String?,
    var instructionResponses: List<Instruction?>?,
    var name: String?,
    var phone: String?
)
