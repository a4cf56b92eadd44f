/*
 * Holds an icon and label, plus a nullable list of possibly null SubMenuModel entries.
 */
package com.garnevio.cashtree.data.model

data class HelpTermModel(
    var icon: String?,
    var label: String?,
    var subMenuResponses: List<SubMenuModel?>?
) {
}
