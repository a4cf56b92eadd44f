/*
 * Reports whether an account is registered, with a status, a message and an OTP method.
 */
package com.garnevio.cashtree.data.model

data class AuthExistsModel(
    val accountRegistered : Boolean?,
    val status : Boolean?,
    val message : String?,
    val otpMethod : String?
)
