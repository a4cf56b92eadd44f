/*
 * Holds one price entry parsed by Gson, every field nullable, and copies it unchanged into a
 * PhonePrice; @Keep stops code shrinking from renaming the fields Gson fills by reflection.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.PhonePrice

@Keep
data class PhonePriceResponse(

	@SerializedName("category")
	var category: String?,

	@SerializedName("id")
	var id: Int?,

	@SerializedName("imgUrl")
	var imgUrl: String?,

	@SerializedName("price")
	var price: String?,

	@SerializedName("productCode")
	var productCode: String?,

	@SerializedName("provider")
	var provider: String?,

	@SerializedName("title")
	var title: String?,

	@SerializedName("color")
	var color: String?,

	@SerializedName("outOfStock")
	var outOfStock: Boolean?
) {

	fun toPhonePrice(): PhonePrice {
		// Arguments are positional and most are Strings, so their order must match PhonePrice's
		// constructor or values land silently in the wrong fields.
		return PhonePrice(category, id, imgUrl, price, productCode, provider, title, color, outOfStock)
	}

}
