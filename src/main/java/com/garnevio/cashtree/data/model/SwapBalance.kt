/*
 * Describes a balance swap offer; all seven fields are mutable and nullable, so each needs a null
 * check.
 */
package com.garnevio.cashtree.data.model

data class SwapBalance(
    var bannerUrl: String?,
    var desc: String?,
    var icon: String?,
    var isSwap: Boolean?,
    var point: String?,
    var pointRatio: String?,
    var title: String?,
)
