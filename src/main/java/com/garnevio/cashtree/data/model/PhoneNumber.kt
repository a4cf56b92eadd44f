/*
 * Pairs a required image Int with a title; neither can be reassigned.
 */
package com.garnevio.cashtree.data.model

data class PhoneNumber(
    val image: Int,
    val title: String
)
