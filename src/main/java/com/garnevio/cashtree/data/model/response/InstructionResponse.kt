/*
 * Holds one payment instruction entry as read from JSON and converts it into the app's Instruction
 * model.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.Instruction

@Keep
data class InstructionResponse(
        @SerializedName("bankCode")
        var bankCode: String?,
        @SerializedName("bankName")
        var bankName: String?,
        @SerializedName("instruction")
        var instruction: String?,
        @SerializedName("method")
        var method: String?
) {
    /**
     * Arguments are bound by position, and nulls are passed through unchanged.
     */
    fun toInstruction() = Instruction(bankCode, bankName, instruction, method)
}
