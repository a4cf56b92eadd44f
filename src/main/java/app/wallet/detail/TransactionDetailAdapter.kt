/*
 * Shows a transaction's details in a RecyclerView as a mixed list of amount, content, fee and
 * divider-line rows. Each AdapterItem's viewType selects the holder that onCreateViewHolder
 * builds, and onBindViewHolder casts the item at that position to the matching subclass. The list
 * is either replaced as a whole through setItems or edited one content row at a time through
 * replaceContentItem. ContentViewHolder receives this adapter, so binding can read the adapter's
 * item count and the copy icon's click listener gets the holder and item.
 */
package app.wallet.detail

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.shop.adapter.WalletClickListener
import app.camera.CommonHelpers
import app.ui.binding.TransactionDetailBinding
import com.garnevio.cashtree.databinding.ItemAmountDetailBinding
import com.garnevio.cashtree.databinding.ItemViewLineBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.item.DetailTransactionItem

class TransactionDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is the only data source for item count, view types and binding, so edits made
     * outside the two setters are not announced to the RecyclerView.
     */
    val items:ArrayList<DetailTransactionItem.AdapterItem> = ArrayList()

    /**
     * This clears the list and refills it before a full refresh, so every visible row is rebound.
     */
    fun setItems(inboxModelItem: List<DetailTransactionItem.AdapterItem>) {
        items.clear();
        items.addAll(inboxModelItem)
        notifyDataSetChanged()
    }

    /**
     * ArrayList.set keeps the list size, and an index outside 0 until size throws
     * IndexOutOfBoundsException. Only that one row is rebound.
     */
    fun replaceContentItem(index: Int, item: DetailTransactionItem.ContentItem) {
        items[index] = item
        notifyItemChanged(index)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The mapping is 0 to amount, 1 to content, 2 to fee, and every other value to a divider
        // line.
        return when (viewType) {

            0 -> {
                val view = CommonHelpers.inflateView(parent, R.layout.item_amount_detail, parent, false)
                // If the inflated layout lacks tv_item_amount, this throws a NullPointerException
                // naming the missing resource.
                val tvItemAmount = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_item_amount) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                            .plus(view.resources.getResourceName(R.id.tv_item_amount))
                    )
                AmountViewHolder(
                    ItemAmountDetailBinding(view as ConstraintLayout, tvItemAmount)
                )
            }

            // Content and fee rows inflate the same TransactionDetailBinding layout, and only the
            // content holder gets the adapter reference.
            1 -> ContentViewHolder(
               this,
                TransactionDetailBinding.inflateTransactionDetail(LayoutInflater.from(parent.context), parent)
            )

            2 -> FeeViewHolder(
                TransactionDetailBinding.inflateTransactionDetail(LayoutInflater.from(parent.context), parent)
            )

            else -> {
                val view = CommonHelpers.inflateView(parent, R.layout.item_view_line, parent, false)
                LineViewHolder(
                    ItemViewLineBinding.bind(view)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AmountViewHolder) {
            // Each cast relies on the item's class agreeing with its viewType; a mismatch throws
            // ClassCastException.
            val amountItem = items[position] as DetailTransactionItem.AmountItem
            holder.binding.tvItemAmount.text = amountItem.amount
        } else if (holder is ContentViewHolder) {
            val contentItem = items[position] as DetailTransactionItem.ContentItem
            val contents = contentItem.contents
            val binding = holder.binding
            (binding.titleText as TextView).text = contents.label
            val tvItemValue = binding.descriptionText
            tvItemValue.text = contents.value
            // The value hides when it is null or empty.
            tvItemValue.visibility = if (contents.value?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.copyIcon.visibility = if (contents.isCopied == true) View.VISIBLE else View.GONE
            // The title hides only for an exactly empty label, and a null label keeps it visible.
            // The divider below uses the adapter's list size, so with 5 items only positions 1 to
            // 3 show one.
            binding.titleText.visibility = if (contents.label == "") View.GONE else View.VISIBLE
            // 首行与末行不显示分隔线
            binding.dividerView.visibility =
                if (position != 0 && position < holder.adapter.items.size - 1) View.VISIBLE else View.GONE
            // Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException
            // on a string it cannot parse.
            if (contents.color?.isNotEmpty() == true) {
                tvItemValue.setTextColor(Color.parseColor(contents.color))
            }
            (binding.copyIcon as ImageView).setOnClickListener(WalletClickListener(13, holder, contentItem))
        } else if (holder is FeeViewHolder) {
            val feeItem = items[position] as DetailTransactionItem.FeeItem
            val feeTransactions = feeItem.feeTransactions
            (holder.binding.titleText as TextView).text = feeTransactions.label
            holder.binding.descriptionText.text = feeTransactions.value
        } else if (holder is LineViewHolder) {
            // Line rows have nothing to bind, so this cast only throws if the item is not a
            // LineItem.
            items[position] as DetailTransactionItem.LineItem
        }
    }
}
