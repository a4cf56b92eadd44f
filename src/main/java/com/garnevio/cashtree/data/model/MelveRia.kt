/*
 * Pairs a nullable list of nullable phone prices with a nullable provider.
 */
package com.garnevio.cashtree.data.model

data class MelveRia(
    var phonePriceResponse: List<PhonePrice?>?,
    var providerResponse: ProviderPhone?
)
