/*
 * Holds a payment method's balance, icon, labels and status; only selected is non-null and
 * defaults to false.
 */
package com.garnevio.cashtree.data.model

data class Emoney(
    var balance: Double?,
    var icon: String?,
    var label: String?,
    var paymentMethod: String?,
    var paymentType: String?,
    var status: Boolean?,
    var selected: Boolean = false
) {
}
