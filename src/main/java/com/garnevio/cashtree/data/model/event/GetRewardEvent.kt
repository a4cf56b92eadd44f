/*
 * Bundles four strings into one value that is equal to another only when all four match.
 */
package com.garnevio.cashtree.data.model.event

data class GetRewardEvent(
    val title : String,
    val description : String,
    val rewardType : String,
    val buttonLabel : String
)
