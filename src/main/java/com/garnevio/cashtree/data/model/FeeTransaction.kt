/*
 * A label and value pair that Gson maps from JSON; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FeeTransaction(
    @SerializedName("label")
    var label: String,
    @SerializedName("value")
    var value: String
) {
}
