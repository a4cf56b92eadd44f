/*
 * Fills a RecyclerView on the payment-confirmation screen with four kinds of rows: a purchase
 * summary card, a virtual-account card, a payment instruction and a fallback "not found" row.
 * Callers put AdapterItem subclasses into the public items list. getItemViewType reads each
 * entry's viewType, and onCreateViewHolder inflates and checks the layout for that type.
 * onBindViewHolder then picks the data class from the holder's type and copies its fields into the
 * views. Nothing in this class calls a notify method, so whoever changes items must tell the
 * adapter.
 */
package app.shop.adapter

import images.loadImage
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExpandableInstructionBinding
import app.ui.binding.ItemVirtualAccountBinding
import app.ui.binding.SearchBarBinding
import app.ui.binding.SharedLayoutBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.MultiActionClickListener
import androidx.annotation.Keep
import com.garnevio.cashtree.data.model.ChoosenPaymentMethod
import com.garnevio.cashtree.data.model.CreateVAModel
import com.garnevio.cashtree.data.model.PaymentInstruction
import shop.InstructionViewHolder
import app.capture.ClickDispatcher

class ConfirmToPayItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is typed Any, but getItemViewType and onBindViewHolder cast its entries to
     * AdapterItem and its subclasses, so any other object throws ClassCastException once its row
     * is shown.
     */
    val items = ArrayList<Any>()

    override fun getItemViewType(position: Int): Int {
        // This cast assumes every entry is an AdapterItem; EmptyItem reports 3, which matches no
        // constant and so goes to the else branch of onCreateViewHolder.
        val item = items[position] as AdapterItem
        return item.viewType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The first two branches either return or throw, so viewHolder is assigned only by the
     * instruction and fallback branches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            ITEM_PURCHASE_CONFIRM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_purchase_confirm_to_pay, parent, false)
                // The inflated root must be a CardView; it is passed as both of the first two
                // binding arguments, and the bind step later reads its context through rootGroup.
                val cardView = view as CardView
                // Tracks the view being looked up so a missing one can be reported
                var missingId = R.id.tv_amount
                // The lookups run in order and stop at the first null, so missingId names exactly
                // that view. For example, if tv_amount exists but tv_denom does not, the message
                // names tv_denom.
                val amountView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_amount) as TextView?
                if (amountView != null) {
                    missingId = R.id.tv_denom
                    val denomView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_denom) as TextView?
                    if (denomView != null) {
                        return PurchaseConfirmViewHolder(
                            SharedLayoutBinding(cardView, cardView, amountView, denomView, 3)
                        )
                    }
                }
                // This is reached only after a lookup returned null; getResourceName turns the
                // stored ID into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            ITEM_VIRTUAL_ACCOUNT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_purchase_confirm_virtual_account, parent, false)
                // Tracks the view being looked up so a missing one can be reported
                var missingId = R.id.iv_bg_provider
                // iv_bg_provider, textView11 and textView8 are only checked for presence; the
                // binding is built from the root and the other five views.
                if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_bg_provider) as ImageView?) != null) {
                    missingId = R.id.iv_copy
                    val copyView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_copy) as ImageView?
                    if (copyView != null) {
                        missingId = R.id.iv_provider
                        val providerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_provider) as ImageView?
                        if (providerView != null) {
                            missingId = R.id.textView11
                            if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView11) as TextView?) != null) {
                                missingId = R.id.textView8
                                if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView8) as TextView?) != null) {
                                    missingId = R.id.tv_account_number
                                    val accountNumberView =
                                        androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_account_number) as TextView?
                                    if (accountNumberView != null) {
                                        missingId = R.id.tv_name_va
                                        val nameView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name_va) as TextView?
                                        if (nameView != null) {
                                            missingId = R.id.tv_provider
                                            val providerTextView =
                                                androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_provider) as TextView?
                                            if (providerTextView != null) {
                                                return VirtualAccountViewHolder(
                                                    ItemVirtualAccountBinding(
                                                        view as CardView,
                                                        copyView,
                                                        providerView,
                                                        accountNumberView,
                                                        nameView,
                                                        providerTextView
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            ITEM_INSTRUCTION -> {
                viewHolder = InstructionViewHolder(
                    ExpandableInstructionBinding.inflateInstruction(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
            else -> {
                // Any viewType other than 0, 1 or 2 gets the empty-wallet layout, including
                // EmptyItem's 3.
                val binding = SearchBarBinding.inflateEmptyWallet(LayoutInflater.from(parent.context), parent)
                viewHolder = NotFoundViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This branches on the holder's class rather than the view type, then casts the item at
        // the same position to the matching data class. That holds only while each item's viewType
        // leads to the holder created for it.
        when (holder) {
            is VirtualAccountViewHolder -> {
                val item = items[position] as VirtualAccountItem
                val topupVAModel = item.createVAModel
                holder.binding.apply {
                    accountNameText.text = topupVAModel.accountName
                    accountNumberText.text = topupVAModel.accountNumber
                    providerImage.loadImage("")
                    bankText.text = topupVAModel.bankCode
                    // Each bind installs a new ClickDispatcher built from the integer 27, this
                    // binding and the current model, replacing the one left on a recycled row.
                    copyButton.setOnClickListener(
                        ClickDispatcher(
                            27,
                            this,
                            topupVAModel
                        )
                    )
                }
            }
            is InstructionViewHolder -> {
                val item = items[position] as InstructionItem
                val model = item.topUpInstructionModel
                holder.binding.apply {
                    titleText.text = model.bankCode
                    (contentWeb as WebView).loadDataWithBaseURL(null, model.content ?: "", "text/html", "UTF-8", null)
                    (bannerImage as ImageView).setOnClickListener(
                        MultiActionClickListener(
                            holder,
                            model,
                            this,
                            3
                        )
                    )
                }
            }
            is PurchaseConfirmViewHolder -> {
                val item = items[position] as PurchaseConfirmItem
                val product = item.choosenPaymentMethod

                holder.binding.apply {
                    (extraView as TextView).text = product.denom
                    (tertiaryView as TextView).text = String.format(
                        (rootGroup as CardView).context.getString(R.string.wallet_label_idr_without_equal),
                        product.price
                    )
                }
            }

            is NotFoundViewHolder -> {
                // NotFoundViewHolder reads no item, so it shows the same text at every position.
                val binding = holder.binding
                (binding.toolbar as TextView).text =
                    (binding.rootGroup as CardView).context.getString(R.string.label_instruction_payment_not_found)
            }
        }
    }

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

    /**
     * These values match the viewTypes of PurchaseConfirmItem, VirtualAccountItem and
     * InstructionItem; no constant exists for EmptyItem's 3.
     */
    companion object {
        private const val ITEM_PURCHASE_CONFIRM = 0
        private const val ITEM_VIRTUAL_ACCOUNT = 1
        private const val ITEM_INSTRUCTION = 2
    }
}
