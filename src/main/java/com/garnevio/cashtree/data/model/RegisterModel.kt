/*
 * Holds the three nullable fields that RegisterResponse.toRegisterModel copies across.
 */
package com.garnevio.cashtree.data.model

data class RegisterModel(

	val isVerified: String?,

	val refreshToken: String?,

	val token: String?
)
