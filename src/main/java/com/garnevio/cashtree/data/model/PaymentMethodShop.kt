/*
 * Groups e-money and virtual account lists; each list and each entry may be null.
 */
package com.garnevio.cashtree.data.model

data class PaymentMethodShop(
    var emoney: List<Emoney?>?,
    var virtualAccount: List<VirtualAccountShop?>?
)
