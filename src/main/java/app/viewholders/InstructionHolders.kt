package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import app.ui.binding.TitleBarBinding

/** A step of the ID-card photo instructions (InstructionAdapter type 1). */
class IdCardInstructionViewHolder(@JvmField val binding: TitleBarBinding) : RecyclerView.ViewHolder(binding.root)

/** A membership benefit row (InstructionAdapter type 2). */
class MembershipInstructionViewHolder(@JvmField val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)
