/*
 * Holds one shop banner as parsed from JSON and copies each field unchanged into a ShopBanner;
 * every field is nullable, so a missing key simply stays null.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.ShopBanner

@Keep
data class ShopBannerResponse(
    @SerializedName("bannerUrl")
    var bannerUrl: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("status")
    var status: Boolean?
) {
    fun toShopBanner(): ShopBanner {
        return ShopBanner(
            bannerUrl = bannerUrl,
            id = id,
            name = name,
            status = status
        )
    }
}
