/*
 * Mutable record of string id, integer count and string timer.
 */
package com.garnevio.cashtree.data.model.table

data class RewardMissionTable(
    var id: String,
    var count: Int,
    var timer: String
)
