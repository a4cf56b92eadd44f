/*
 * Gson-parsed account-exists reply, converted into the domain model.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.AuthExistsModel

@Keep
data class AuthExistsResponse(
	@SerializedName("accountRegistered")
	val accountRegistered: Boolean?,

	@SerializedName("status")
	val status: Boolean?,

	@SerializedName("otpMethod")
	val otpMethod: String?
) {
	/**
	 * The caller supplies message, which the parsed body lacks; other fields pass through as
	 * parsed, nulls included, in positional constructor order.
	 */
	fun toAuthExistsModel(message: String): AuthExistsModel {
		return AuthExistsModel(
			accountRegistered,
			status,
			message,
			otpMethod
		)
	}
}
