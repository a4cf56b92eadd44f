/*
 * Immutable holder for the adid, rewardType, reward and icon values.
 */
package com.garnevio.cashtree.data.model.response

data class Unfinished(
    val adid: Int,

    val rewardType: String,

    val reward: Int,

    val icon: String
)
