/*
 * Wraps a single email string, with component1 and copy generated by the data class.
 */
package com.garnevio.cashtree.data.model.event

data class SignMembershipEmail(
    val email: String
)
