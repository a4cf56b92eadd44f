/*
 * Reads three nullable feature flags from JSON and maps them onto the Fitur model.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.Fitur

@Keep
data class FiturResponse(
    @SerializedName("qris")
    var qris: Boolean?,
    @SerializedName("topup")
    var topup: Boolean?,
    @SerializedName("transfer")
    var transfer: Boolean?
) {
    /**
     * Arguments go in the order qris, topup, transfer. A flag missing from the JSON stays null.
     */
    fun toFitur(): Fitur {
        return Fitur(qris, topup, transfer)
    }
}
