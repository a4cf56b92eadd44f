/*
 * Holds banner dimensions, defaulting to 250 wide by 50 high when not given.
 */
package com.garnevio.cashtree.data.model

data class BannerSize(
    var width: Int = 250,
    var height: Int = 50
)
