/*
 * Pairs refresh and access tokens; both default to an empty string when omitted.
 */
package com.garnevio.cashtree.data.model

data class InvalidateTokenEvent(
    val refreshToken: String?= "",
    val accessToken: String?= ""
)
