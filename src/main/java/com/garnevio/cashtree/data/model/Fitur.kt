/*
 * Holds three nullable flags: qris, topup and transfer.
 */
package com.garnevio.cashtree.data.model

data class Fitur(
    var qris: Boolean?,
    var topup: Boolean?,
    var transfer: Boolean?
) {
}
