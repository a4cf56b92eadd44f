package app.shop.adapter

import androidx.annotation.Keep
import com.garnevio.cashtree.data.model.ChoosenPaymentMethod
import com.garnevio.cashtree.data.model.CreateVAModel
import com.garnevio.cashtree.data.model.PaymentInstruction

class ConfirmToPayItemAdapter() {
    @Keep
    sealed class AdapterItem(val viewType: Int) {}

    @Keep
    data class EmptyItem(val title: String):AdapterItem(3) {
    }

    @Keep
    data class PurchaseConfirmItem(val choosenPaymentMethod: ChoosenPaymentMethod): AdapterItem(0) {

    }

    @Keep
    data class VirtualAccountItem(val createVAModel: CreateVAModel): AdapterItem(1) {

    }

    @Keep
    data class InstructionItem(val topUpInstructionModel: PaymentInstruction): AdapterItem(2) {

    }
}
