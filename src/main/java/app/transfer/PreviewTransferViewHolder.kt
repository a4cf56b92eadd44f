package app.transfer

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding

/** A label/value line of the transfer preview (InstructionAdapter's other types). */
class PreviewTransferViewHolder(@JvmField val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)
