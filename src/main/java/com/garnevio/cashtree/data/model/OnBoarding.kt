/*
 * Holds one onboarding page with its text and an Int image; both must be given.
 */
package com.garnevio.cashtree.data.model

data class OnBoarding(
    val text: String,
    val image: Int,
)
