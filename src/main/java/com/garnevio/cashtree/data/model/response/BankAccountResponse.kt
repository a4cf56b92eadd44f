/*
 * Carries a bank account record as Gson parses it, with every field nullable and mutable, and
 * copies it one-to-one into BankAccountModel.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.BankAccountModel

@Keep
data class BankAccountResponse(
	@SerializedName("accountNumber")
	var accountNumber: String?,

	@SerializedName("bankCode")
	var bankCode: String?,

	@SerializedName("expiryTimestamp")
	var expiryTimestamp: String?,

	@SerializedName("feeAmount")
	var feeAmount: Int?,

	@SerializedName("id")
	var id: String?,

	@SerializedName("name")
	var name: String?,

	@SerializedName("status")
	var status: String?,

	@SerializedName("transactionTimestamp")
	var transactionTimestamp: String?
) {
	/**
	 * Named arguments map each field to its same-named model parameter, so no value is
	 * reformatted: timestamps stay strings and feeAmount stays a nullable Int.
	 */
	fun toBankAccount(): BankAccountModel {
		return BankAccountModel(
			accountNumber = accountNumber,
			bankCode = bankCode,
			expiryTimestamp = expiryTimestamp,
			feeAmount = feeAmount,
			id = id,
			name = name,
			status = status,
			transactionTimestamp = transactionTimestamp
		)
	}
}
