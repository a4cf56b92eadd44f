/*
 * Holds one product's fields, all nullable; price is kept as a String.
 */
package com.garnevio.cashtree.data.model

data class MelveRiaDetail(
    var category: String?,
    var id: Int?,
    var imgUrl: String?,
    var icon: String?,
    var price: String?,
    var productCode: String?,
    var provider: String?,
    var title: String?
)
