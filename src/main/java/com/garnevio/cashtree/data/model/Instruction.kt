/*
 * Plain holder pairing a bank code and name with a payment method's instruction text.
 */
package com.garnevio.cashtree.data.model

data class Instruction(
    var bankCode: String?,
    var bankName: String?,
    var instruction: String?,
    var method: String?
)
