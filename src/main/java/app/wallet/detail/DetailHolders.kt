package app.wallet.detail

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransactionDetailBinding
import com.garnevio.cashtree.databinding.ItemAmountDetailBinding
import com.garnevio.cashtree.databinding.ItemViewLineBinding

/** The amount row at the top of a transaction detail. */
class AmountViewHolder(@JvmField val binding: ItemAmountDetailBinding) : RecyclerView.ViewHolder(binding.root)

/** A label/value row; reads its adapter's items to decide whether to draw the divider. */
class ContentViewHolder(@JvmField val adapter: TransactionDetailAdapter, @JvmField val binding: TransactionDetailBinding) : RecyclerView.ViewHolder(binding.root)

/** A fee row. */
class FeeViewHolder(@JvmField val binding: TransactionDetailBinding) : RecyclerView.ViewHolder(binding.root)

/** A divider line. */
class LineViewHolder(@JvmField val binding: ItemViewLineBinding) : RecyclerView.ViewHolder(binding.root)
