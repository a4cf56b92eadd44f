/*
 * Gson model where SerializedName pins each JSON key, so renaming a property leaves its key
 * unchanged.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterRequest(

	@field:SerializedName("anid")
	val anid: String?,

	@field:SerializedName("sim")
	val sim: String?,

	@field:SerializedName("countryCode")
	val countryCode: String?,

	@field:SerializedName("phone")
	val phone: String?,

	@field:SerializedName("idToken")
	val token: String?,

	@field:SerializedName("notificationToken")
	val notificationToken: String?
)
