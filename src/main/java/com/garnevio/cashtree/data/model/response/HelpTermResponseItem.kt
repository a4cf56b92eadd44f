/*
 * Reads a help entry whose subMenu key fills subMenuResponses, then converts it and each of its
 * sub-items into a HelpTermModel.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.HelpTermModel

@Keep
data class HelpTermResponseItem(
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("label")
    var label: String?,
    @SerializedName("subMenu")
    var subMenuResponses: List<SubMenuResponse>?
) {
    fun toHelpTerModel(): HelpTermModel {
        return HelpTermModel(
            icon,
            label,
            subMenuResponses?.map {
                // A missing subMenu makes the whole list null, not empty; the items keep their
                // order.
                it?.toSubMenuItem()
            }
        )
    }
}
