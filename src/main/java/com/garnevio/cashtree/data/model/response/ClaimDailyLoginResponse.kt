/*
 * Carries three nullable values: a grand-prize flag, a reward and a label.
 */
package com.garnevio.cashtree.data.model.response

data class ClaimDailyLoginResponse(
    val isGrandPrizes: Boolean?,
    val reward: String?,
    val label: String?
)
