/*
 * Title and image are required; header defaults to null and selected to false.
 */
package com.garnevio.cashtree.data.model

data class PaymentMethodSelected(
    val title: String,
    val image: Int,
    val header: String? = null,
    var selected: Boolean = false
)
