/*
 * Holds one item's JSON fields, read through Gson by the keys in each SerializedName, and all
 * nullable. toMelveRiaDetail copies every field unchanged into a MelveRiaDetail domain object.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.MelveRiaDetail

@Keep
data class MelveRiaDetailResponse(
    @SerializedName("category")
    var category: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("imgUrl")
    var imgUrl: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("productCode")
    var productCode: String?,
    @SerializedName("provider")
    var provider: String?,
    @SerializedName("title")
    var title: String?
) {
    /**
     * Arguments are positional, so their order must match the MelveRiaDetail constructor.
     */
    fun toMelveRiaDetail() = MelveRiaDetail(
        category,
        id,
        imgUrl,
        icon,
        price,
        productCode,
        provider,
        title
    )
}
