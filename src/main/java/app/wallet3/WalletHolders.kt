package app.wallet3

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.databinding.ItemEmptyWalletBinding
import com.garnevio.cashtree.databinding.ItemGeneralTitleBinding
import com.garnevio.cashtree.databinding.ItemTransactionWalletBinding

/** The empty-history row of WalletTransactionAdapter. */
class SearchBarViewHolder(val context: Context, val binding: ItemEmptyWalletBinding) : RecyclerView.ViewHolder(binding.root)

/** A section title row of WalletTransactionAdapter. */
class TitleViewHolder(val context: Context, val binding: ItemGeneralTitleBinding) : RecyclerView.ViewHolder(binding.root)

/** A transaction row of WalletTransactionAdapter. */
class TransactionViewHolder(val context: Context, val binding: ItemTransactionWalletBinding) : RecyclerView.ViewHolder(binding.root)
