/*
 * Carries top-up details from JSON, including a list of instructions, and converts everything into
 * a TopUpBalance, mapping each instruction on the way.
 */
package com.garnevio.cashtree.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garnevio.cashtree.data.model.TopUpBalance

@Keep
data class TopUpBalanceResponse(
    @SerializedName("account_number")
    var accountNumber: String?,
    @SerializedName("bankCode")
    var bankCode: String?,
    @SerializedName("instructions")
    var instructionResponses: List<InstructionResponse?>?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("phone")
    var phone: String?
) {
    fun topUpBalance(): TopUpBalance {
        return TopUpBalance(
            accountNumber = accountNumber,
            bankCode = bankCode,
            instructionResponses = instructionResponses?.map {
                // A null list stays null, and a null element maps to null, so the result keeps the
                // original length and order.
                it?.toInstruction()
            },
            name = name,
            phone = phone
        )
    }
}
