/*
 * Virtual-account shop entry with balance, display fields, payment details and status flag, all
 * nullable.
 */
package com.garnevio.cashtree.data.model

data class VirtualAccountShop(
    var balance: Double?,
    var icon: String?,
    var label: String?,
    var paymentMethod: String?,
    var paymentType: String?,
    var status: Boolean?
)
