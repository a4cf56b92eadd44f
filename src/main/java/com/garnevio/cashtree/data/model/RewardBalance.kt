/*
 * Mutable pair of nullable strings: an amount and its expired value.
 */
package com.garnevio.cashtree.data.model

data class RewardBalance(
    var amount: String?,
    var expired: String?
)
