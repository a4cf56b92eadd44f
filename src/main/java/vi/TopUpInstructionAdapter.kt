/*
 * Shows a list with three row kinds: virtual account details, an HTML payment instruction, and a
 * "not found" message. addItems appends rows, getItemViewType reports each row's viewType,
 * onCreateViewHolder picks a holder class from that number, and onBindViewHolder switches on the
 * holder class and casts the row to the matching item class. So a row with viewType 1 must be a
 * VirtualAccountItem and one with viewType 2 an InstructionItem. Clicks are forwarded through
 * listeners built from holder.adapter.
 */
package vi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.main.wallet.topup.item.ItemInstructionAdapter
import com.garnevio.cashtree.ui.base.MultiActionClickListener
import premium.DispatchClickListener
import images.loadImage
import listener.ItemClickListener
import app.camera.CommonHelpers
import app.ui.binding.ExpandableInstructionBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.SearchBarBinding

class TopUpInstructionAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ItemInstructionAdapter.AdapterItem>()
    var clickListener: ItemClickListener? = null

    /**
     * Only appends, so duplicates stay and nothing is cleared; the full refresh rebinds every row.
     */
    fun addItems(items: List<ItemInstructionAdapter.AdapterItem>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Returns 1 for account details and 2 for an instruction; any other value gets the not-found
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VirtualAccountAdapter -> {
                // Throws ClassCastException if the row here is not a VirtualAccountItem.
                val item = (items[position] as ItemInstructionAdapter.VirtualAccountItem)
                val createVAModel = item.createVAModel
                val binding = holder.binding
                (binding.mediaView as TextView).text = createVAModel.accountName
                (binding.buttonView as TextView).text = createVAModel.accountNumber
                (binding.containerView as ImageView).loadImage("")
                (binding.nativeAdView as TextView).text = createVAModel.bankCode
                // Tapping the whole row copies the account number through the holder, while the ad
                // layout dispatches action 19 to the holder's adapter.
                binding.linearRoot.setOnClickListener { holder.copyAccountNumber(createVAModel) }
                binding.adLayout.setOnClickListener(DispatchClickListener(holder.adapter, 19))
            }
            is InstructionViewHolder -> {
                val item = (items[position] as ItemInstructionAdapter.InstructionItem)
                val topUpInstructionModel = item.topUpInstructionModel
                val binding = holder.binding
                binding.titleText.text = topUpInstructionModel.method
                val webView = binding.contentWeb as WebView
                // A null content renders an empty page; there is no base URL, so relative links in
                // the HTML will not resolve.
                webView.loadDataWithBaseURL(null, topUpInstructionModel.content ?: "", "text/html", "UTF-8", null)
                // Clicking the card passes the instruction model and holder to the adapter as
                // action 5.
                binding.root.setOnClickListener(MultiActionClickListener(holder.adapter, topUpInstructionModel, holder, 5))
            }
            is ItemNotFoundViewHolder -> {
                // Only the message text is set; this row carries no item data.
                val binding = holder.binding
                (binding.toolbar as TextView).text =
                    binding.root.context.getString(R.string.label_instruction_payment_not_found)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when(viewType){
            // virtual account details
            1 -> {
                // Inflated without attaching to the parent, since RecyclerView attaches holder
                // views itself.
                val v = CommonHelpers.inflateView(parent, R.layout.item_top_up_detail_balance, parent, false)
                // id of the view currently looked up, reported if it is missing
                var missingId = R.id.iv_bg_provider
                // Each lookup leaves run early on a missing view, with missingId still naming that
                // view, and control reaches the throw below. For example, if iv_copy is absent,
                // missingId is R.id.iv_copy and the exception reports its resource name. If every
                // view is found, the return inside run exits onCreateViewHolder directly.
                run {
                    val ivBgProvider = ViewBindings.findChildViewById<android.view.View>(v, R.id.iv_bg_provider) as ImageView? ?: return@run
                    missingId = R.id.iv_copy
                    val ivCopy = ViewBindings.findChildViewById<android.view.View>(v, R.id.iv_copy) as ImageView? ?: return@run
                    missingId = R.id.iv_provider
                    val ivProvider = ViewBindings.findChildViewById<android.view.View>(v, R.id.iv_provider) as ImageView? ?: return@run
                    missingId = R.id.textView11
                    val textView11 = ViewBindings.findChildViewById<android.view.View>(v, R.id.textView11) as TextView? ?: return@run
                    missingId = R.id.textView8
                    val textView8 = ViewBindings.findChildViewById<android.view.View>(v, R.id.textView8) as TextView? ?: return@run
                    missingId = R.id.tv_account_number
                    val tvAccountNumber = ViewBindings.findChildViewById<android.view.View>(v, R.id.tv_account_number) as TextView? ?: return@run
                    missingId = R.id.tv_change_method
                    val tvChangeMethod = ViewBindings.findChildViewById<android.view.View>(v, R.id.tv_change_method) as TextView? ?: return@run
                    missingId = R.id.tv_name_va
                    val tvNameVa = ViewBindings.findChildViewById<android.view.View>(v, R.id.tv_name_va) as TextView? ?: return@run
                    missingId = R.id.tv_provider
                    val tvProvider = ViewBindings.findChildViewById<android.view.View>(v, R.id.tv_provider) as TextView? ?: return@run
                    missingId = R.id.tv_top_up_description
                    // Checked only for presence; this view is not passed into the binding.
                    ViewBindings.findChildViewById<android.view.View>(v, R.id.tv_top_up_description) as TextView? ?: return@run
                    // The inflated root must be a CardView, or this cast throws.
                    val binding = NativeAdBinding(
                        v as CardView, ivBgProvider, ivCopy, ivProvider, textView11, textView8,
                        tvAccountNumber, tvChangeMethod, tvNameVa, tvProvider
                    )
                    return VirtualAccountAdapter(this, binding)
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
            }
            // payment instruction
            2 -> {
                val binding = ExpandableInstructionBinding.inflateInstruction(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return InstructionViewHolder(this, binding)
            }
            else -> {
                // Covers every viewType other than 1 and 2, including 0 and negative values.
                val v = SearchBarBinding.inflateEmptyWallet(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return ItemNotFoundViewHolder(v)
            }
        }

    }
}
