/*
 * Gson fills these nullable fields from the JSON keys image, phone and provider_name.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.ProviderPhone

@Keep
data class ProviderResponse(

	@field:SerializedName("image")
	var imgUrl: String?,

	@field:SerializedName("phone")
	var phone: String?,

	@field:SerializedName("provider_name")
	var providerName: String?
) {
	/**
	 * Passes the fields by position, so their order must match ProviderPhone's constructor.
	 */
	fun toProviderPhone(): ProviderPhone {
		return ProviderPhone(
			imgUrl, phone, providerName
		)
	}
}
