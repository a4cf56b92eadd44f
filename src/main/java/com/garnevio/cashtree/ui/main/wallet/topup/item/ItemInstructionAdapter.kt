/*
 * Declares the sealed row model for a top-up instruction list, where virtual-account, instruction
 * and empty rows each carry a payload and a fixed view type.
 */
package com.garnevio.cashtree.ui.main.wallet.topup.item

import androidx.annotation.Keep
import com.garnevio.cashtree.data.model.CreateVAModel
import com.garnevio.cashtree.data.model.PaymentInstruction

class ItemInstructionAdapter {
    @Keep
    sealed class AdapterItem(val viewType: Int)

    @Keep
    data class VirtualAccountItem(val createVAModel: CreateVAModel) :
        AdapterItem(viewType = 1)

    @Keep
    data class InstructionItem(val topUpInstructionModel: PaymentInstruction) :
        AdapterItem(viewType = 2)

    @Keep
    data class EmptyItem(val title: String) : AdapterItem(viewType = 3)
}
