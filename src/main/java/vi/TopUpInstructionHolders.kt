package vi

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExpandableInstructionBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.SearchBarBinding
import com.garnevio.cashtree.data.model.CreateVAModel
import com.garnevio.cashtree.ui.main.wallet.topup.CopyAccountNumber

/** The virtual-account card of the top-up instructions (view type 1). */
class VirtualAccountAdapter(@JvmField val adapter: TopUpInstructionAdapter, @JvmField val binding: NativeAdBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** Hands the account number to the adapter's listener, which copies it. */
    fun copyAccountNumber(model: CreateVAModel) {
        adapter.clickListener?.onItemClick(CopyAccountNumber(model.accountNumber))
    }

    companion object {
        const val viewType = 1
    }
}

/** An expandable payment instruction (view type 2). */
class InstructionViewHolder(@JvmField val adapter: TopUpInstructionAdapter, @JvmField val binding: ExpandableInstructionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val defaultIndex = 0
    }
}

/** The "no instruction" row. */
class ItemNotFoundViewHolder(@JvmField val binding: SearchBarBinding) : RecyclerView.ViewHolder(binding.root)
