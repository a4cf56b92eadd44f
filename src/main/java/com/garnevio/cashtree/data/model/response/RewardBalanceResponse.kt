/*
 * Gson fills amount and expired as nullable strings, and toRewardBalance copies both into
 * RewardBalance in that order.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.RewardBalance

@Keep
data class RewardBalanceResponse(

	@field:SerializedName("amount")
	var amount: String?,

	@field:SerializedName("expired")
	var expired: String?
) {
	fun toRewardBalance(): RewardBalance {
		return RewardBalance(
			amount, expired
		)
	}
}
