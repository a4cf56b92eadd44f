/*
 * Shows wallet transactions in a RecyclerView as a mixed list of empty-state, section-title and
 * transaction rows. setItems replaces the whole list and redraws every row. Each item's viewType
 * picks the holder that onCreateViewHolder builds. onBindViewHolder then casts the item at that
 * position to the matching model type, so an item's viewType and its class must agree. Clicks on
 * transaction rows are routed through WalletClickListener together with the adapter and the bound
 * item.
 */
package app.wallet3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.adapter.WalletClickListener
import com.garnevio.cashtree.databinding.ItemEmptyWalletBinding
import com.garnevio.cashtree.databinding.ItemGeneralTitleBinding
import com.garnevio.cashtree.databinding.ItemTransactionWalletBinding
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.AdapterItem
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.EmptyItem
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.TransactionItem
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.TransactionTitle
import images.loadImage

class WalletTransactionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<AdapterItem>()
    @JvmField var listener: TransactionClickListener? = null
    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't show until setItems is called again.
     */
    fun setItems(items: List<AdapterItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * This value is passed back to onCreateViewHolder; for example, an item with viewType 2 gets a
     * TitleViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is SearchBarViewHolder -> {
                val item = items[position] as EmptyItem
            }

            holder is TransactionViewHolder -> {
                // The cast throws if an item whose viewType maps to a transaction row is not a
                // TransactionItem.
                val item = items[position] as TransactionItem
                holder.binding.apply {
                    ivTransaction.loadImage(item.transaction.icon)
                    tvTitle.text = item.transaction.title
                    tvAmount.text = item.transaction.amount
                    tvTransactionDate.text = item.transaction.date
                    tvOrderId.text = item.transaction.idTransaction
                }

                // The listener is set on every bind, so a recycled row reports the item it now
                // shows, not the one it showed before.
                holder.itemView.setOnClickListener(WalletClickListener(9, this, item))
            }

            holder is TitleViewHolder -> {
                // The cast throws if a viewType 2 item is not a TransactionTitle.
                val item = items[position] as TransactionTitle
                holder.binding.tvItemTitle.text = item.title
            }
        }
    }

    // 1: empty state, 2: section title, any other type: transaction row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemEmptyWalletBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                SearchBarViewHolder(parent.context, binding)
            }

            2 -> {
                val binding = ItemGeneralTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                TitleViewHolder(parent.context, binding)
            }

            else -> {
                val binding = ItemTransactionWalletBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                TransactionViewHolder(parent.context, binding)
            }
        }
    }
}
