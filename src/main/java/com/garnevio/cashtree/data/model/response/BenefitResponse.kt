/*
 * Gson-parsed benefit entry, copied field for field into Benefit.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.Benefit

/**
 * Snake_case key sub_type fills subType; all four fields may be null and pass to Benefit
 * unchanged.
 */
@Keep
data class BenefitResponse(
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("sub_type")
    var subType: String?,
    @SerializedName("title")
    var title: String?
){
    fun toBenefit(): Benefit {
        return Benefit(
            desc = desc,
            icon = icon,
            subType = subType,
            title = title,
        )
    }

}
