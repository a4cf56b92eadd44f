/*
 * Gson model that toRegisterModel converts to RegisterModel.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterResponse(

	@field:SerializedName("isVerified")
	val isVerified: String?,

	@field:SerializedName("refreshToken")
	val refreshToken: String?,

	@field:SerializedName("token")
	val token: String?
){
	/**
	 * The arguments are positional, so reordering RegisterModel's parameters would silently swap
	 * values, since all are String?.
	 */
	fun toRegisterModel() = RegisterModel(isVerified, refreshToken, token)
}
