/*
 * Gson fills this from JSON keys "list" and "provider"; toMelveRia converts each nested response
 * into its domain counterpart.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.MelveRia

@Keep
data class MelveRiaResponse(

	@SerializedName("list")
	var phonePriceResponse: MutableList<PhonePriceResponse?>?,

	@SerializedName("provider")
	var providerResponse: ProviderResponse?
) {


	fun toMelveRia(): MelveRia {

		// A null list stays null, and each null entry becomes a null element rather than being
		// dropped.
		val converterList = phonePriceResponse?.map { phonePriceResponse ->
			phonePriceResponse?.toPhonePrice()
		}

		return MelveRia(converterList, providerResponse?.toProviderPhone())
	}

}
