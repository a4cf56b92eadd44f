/*
 * Mutable banner data; deepLink, description and title default to empty strings, not null.
 */
package com.garnevio.cashtree.data.model

data class ShopBanner(
    var bannerUrl: String?,
    var id: Int?,
    var name: String?,
    var status: Boolean?,
    var deepLink: String? = "",
    var description: String? = "",
    var title: String? = ""
)
