/*
 * Holds one priced product with every field nullable; outOfStock can be true, false or null.
 */
package com.garnevio.cashtree.data.model

data class PhonePrice(
    var category: String?,
    var id: Int?,
    var imgUrl: String?,
    var price: String?,
    var productCode: String?,
    var provider: String?,
    var title: String?,
    var color: String?,
    var outOfStock: Boolean?
)
