/*
 * Holds one page of PremiumAd items with paging counts; only has_more needs SerializedName to
 * become hasMore.
 */
package com.garnevio.cashtree.data.model.response

import com.google.gson.annotations.SerializedName

data class AdDailymotionVideoListResponse(
    val page: Int? = null,
    val limit: Int? = null,
    val total: Int? = null,
    @SerializedName("has_more")
    val hasMore: Boolean? = null,
    val list: List<PremiumAd>? = null,
)
