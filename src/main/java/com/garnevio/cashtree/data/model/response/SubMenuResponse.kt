/*
 * Carries a submenu label and URL path from JSON and turns them into a SubMenuModel holding the
 * same two nullable values.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.SubMenuModel

@Keep
data class SubMenuResponse(
    @SerializedName("subLabel")
    var subLabel: String?,
    @SerializedName("urlPath")
    var urlPath: String?
) {
    fun toSubMenuItem(): SubMenuModel {
        return SubMenuModel(
            subLabel = subLabel,
            urlPath = urlPath
        )
    }
}
