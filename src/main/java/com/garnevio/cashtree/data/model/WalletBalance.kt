/*
 * Groups wallet balances, with reward and token as nested objects and the rest as strings.
 */
package com.garnevio.cashtree.data.model

data class WalletBalance(
    var idBallance: String?,
    var rewardBalance: RewardBalance?,
    var tokenBalance: TokenBalance?,
    var topUpBalance: String?,
    var walletBalance: String?,
    var mbayarBalance: String?
)
