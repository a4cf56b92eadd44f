/*
 * Carries a login result: the token, the refresh token and an isVerified value kept as text, each
 * nullable.
 */
package com.garnevio.cashtree.data.model

data class LoginModel(
    val isVerified: String?,
    val refreshToken: String?,
    val token: String?,
)
