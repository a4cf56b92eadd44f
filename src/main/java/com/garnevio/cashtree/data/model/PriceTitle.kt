/*
 * Label with an optional balance that defaults to an empty string rather than null.
 */
package com.garnevio.cashtree.data.model

data class PriceTitle(
        var label: String,
        var balance: String? = "")
