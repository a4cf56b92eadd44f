/*
 * Gson reads the nullable deeplink field from the JSON key deeplink.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class QrisResponse(

	@field:SerializedName("deeplink")
	var deeplink: String?
)
