/*
 * Pairs a phone value with its provider's name and image URL, all nullable.
 */
package com.garnevio.cashtree.data.model

data class ProviderPhone(
    var imgUrl: String?,
    var phone: String?,
    var providerName: String?
)
