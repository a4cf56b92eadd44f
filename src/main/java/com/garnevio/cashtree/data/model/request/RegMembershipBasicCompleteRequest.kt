/*
 * Carries the otp, and accountType defaults to CUSTOMER unless a caller supplies another value.
 */
package com.garnevio.cashtree.data.model.request

data class RegMembershipBasicCompleteRequest(
    val otp: String,
    val accountType: String = "CUSTOMER"
)
