/*
 * Gson fills each nullable field from the matching camelCase JSON key, and toRecentTransferModel
 * copies them into RecentTransferModel.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.RecentTransferModel

@Keep
data class RecentTransferResponseItem(

	@field:SerializedName("accountName")
	var accountName: String?,

	@field:SerializedName("accountNumber")
	var accountNumber: String?,

	@field:SerializedName("accountStatus")
	var accountStatus: Boolean?,

	@field:SerializedName("bankCode")
	var bankCode: String?,

	@field:SerializedName("bankIcon")
	var bankIcon: String?,

	@field:SerializedName("bankName")
	var bankName: String?
) {
	/**
	 * Arguments are positional, so reordering fields here or in RecentTransferModel can silently
	 * swap same-typed values such as accountName and accountNumber.
	 */
	fun toRecentTransferModel(): RecentTransferModel {
		return RecentTransferModel(
			accountName, accountNumber, accountStatus, bankCode, bankIcon, bankName
		)
	}
}
