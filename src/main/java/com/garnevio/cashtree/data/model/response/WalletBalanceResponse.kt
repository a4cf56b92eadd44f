/*
 * Decodes a wallet balance payload with Gson and turns it into a WalletBalance, converting the
 * nested reward and token balances through their own converters and copying the string balances
 * unchanged.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.WalletBalance

@Keep
data class WalletBalanceResponse(
    @field:SerializedName("idBallance")
    var idBallance: String?,

    @field:SerializedName("rewardBalance")
    var rewardBalanceResponse: RewardBalanceResponse?,

    @field:SerializedName("tokenBalance")
    var tokenBalanceResponse: TokenBalanceResponse?,

    @field:SerializedName("topUpBalance")
    var topUpBalance: String?,

    @field:SerializedName("walletBalance")
    var walletBalance: String?,

    @field:SerializedName("mbayarBalance")
    var mbayarBalance: String
) {

    fun toWalletBalance() : WalletBalance {
        // A missing reward or token object becomes null in the WalletBalance instead of throwing.
        return WalletBalance(
            idBallance,
            rewardBalanceResponse?.toRewardBalance(),
            tokenBalanceResponse?.toTokenBalance(),
            topUpBalance,
            walletBalance,
            mbayarBalance
        )
    }
}
