/*
 * Holds basic registration details; accountType defaults to CUSTOMER when the caller omits it.
 */
package com.garnevio.cashtree.data.model

data class RegMembershipBasicRequest(
    val fullName: String,
    val email: String,
    val phone: String,
    val birthOfDate: String,
    val birthOfPlace: String,
    val gender: String,
    val accountType: String = "CUSTOMER"
)
