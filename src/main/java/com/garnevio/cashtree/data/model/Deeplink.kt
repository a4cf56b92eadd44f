/*
 * Pairs a browser string with a deeplink string; neither may be null.
 */
package com.garnevio.cashtree.data.model

data class Deeplink(
    var browser: String,
    var deeplink: String
)
