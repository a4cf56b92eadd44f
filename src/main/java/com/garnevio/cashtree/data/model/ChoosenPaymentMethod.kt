/*
 * Bundles a phone number, denomination and price; the payment method is optional and null by
 * default.
 */
package com.garnevio.cashtree.data.model

data class ChoosenPaymentMethod(
    val phoneNumber: PhoneNumber,
    val denom: String,
    val price: String,
    val paymentMethod: PaymentMethodSelected? = null
)
