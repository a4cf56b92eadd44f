/*
 * Mutable pair of a nullable sub-label and its URL path.
 */
package com.garnevio.cashtree.data.model

data class SubMenuModel(
    var subLabel: String?,
    var urlPath: String?
)
