/*
 * Shows phone top-up products mixed with native ad slots and an empty-state row in a RecyclerView.
 * addItems appends entries and refreshes the whole list. Each entry's ViewTyped viewType selects
 * the layout in onCreateViewHolder, and onBindViewHolder casts the entry at that position to the
 * data class that matches the holder. Product rows get a colored price and a buy button with a
 * click listener, and ad rows create and load a new native ad on every bind. Any other type falls
 * back to an empty row that shows a title.
 */
package app.shop.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExpandableInstructionBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.SearchBarBinding
import listener.ItemClickListener
import adapters.ViewTyped
import androidx.annotation.Keep
import com.garnevio.cashtree.data.model.PhonePrice
import com.appnext.nativeads.NativeAd
import com.appnext.nativeads.NativeAdRequest
import com.garnevio.cashtree.R
import premium.PremiumNativeAdListener

class MelveRiaItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is public and mutable; changes made directly instead of through addItems are not
     * reported to the RecyclerView.
     */
    val items = ArrayList<Any>()
    @JvmField
    val tag: String = "ctTag " + MelveRiaItemAdapter::class.java.simpleName

    @JvmField
    var clickListener: ItemClickListener? = null

    fun addItems(item: List<Any>) {
        // notifyDataSetChanged rebinds every row, not just the appended range.
        items.addAll(item)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Every entry in items must extend ViewTyped, or this cast throws
        // ClassCastException.
        val item = items[position] as ViewTyped
        return item.viewType
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DEFAULT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_top_up_balance_phone, parent, false)
                // Tracks the view being looked up so a missing one can be reported
                var missingId = R.id.btn_buy
                // The four lookups stop at the first missing view, and missingId then names it in
                // the exception.
                val button = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_buy) as Button?
                if (button != null) {
                    missingId = R.id.tv_label_category
                    val categoryView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_label_category) as TextView?
                    if (categoryView != null) {
                        missingId = R.id.tv_label_price
                        val priceView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_label_price) as TextView?
                        if (priceView != null) {
                            missingId = R.id.tv_label_title
                            val titleView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_label_title) as TextView?
                            if (titleView != null) {
                                // The bind step casts these binding fields back to Button and
                                // TextView, so the views passed here must keep those types.
                                val binding = ExpandableInstructionBinding(
                                    view as CardView,
                                    button,
                                    categoryView,
                                    priceView,
                                    titleView,
                                    6
                                )
                                return ItemHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            VIEW_TYPE_AD -> {
                AdProgrammaticViewHolder(this, NativeAdBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
            else -> {
                // Any viewType besides 0 and 1 uses the empty-wallet layout, including EmptyItem's
                // 2.
                val binding = SearchBarBinding.inflateEmptyWallet(LayoutInflater.from(parent.context), parent)
                EmptyItemViewHolder(parent.context, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHolder -> {
                // Safe only while MelveRiaItem entries report VIEW_TYPE_DEFAULT, since the
                // holder type came from that item's viewType.
                val phonePrice = (items[position] as MelveRiaItem).phonePrice
                holder.apply {
                    binding.apply {
                        titleText.text = phonePrice?.category
                        (contentWeb as TextView).text = phonePrice?.title
                        // A null or empty color falls back to the fixed value "#7B29FF"; for
                        // example, color "" gives "#7B29FF". Any non-empty string that
                        // Color.parseColor cannot parse, such as a malformed hex value, throws
                        // IllegalArgumentException.
                        val colors = if (phonePrice?.color?.isNotEmpty() == true) {
                            phonePrice?.color ?: ""
                        } else {
                            "#7B29FF"
                        }
                        (expandLayout as TextView).apply {
                            text = phonePrice?.price
                            setTextColor(Color.parseColor(colors))
                        }
                        (bannerImage as Button).apply {
                            // The button is disabled only when outOfStock is true; a null product
                            // or a null or false flag leaves it enabled.
                            isEnabled = phonePrice?.outOfStock != true
                            // The listener carries the integer 0, the adapter and the row's
                            // PhonePrice, which may be null.
                            setOnClickListener(
                                WalletClickListener(
                                    0,
                                    holder.adapter,
                                    phonePrice
                                )
                            )
                        }
                    }
                }
            }
            is AdProgrammaticViewHolder -> {
                val unitId = (items[position] as AdProgrammaticItem).unitId
                holder.apply {
                    // A new NativeAd is created and loaded on every bind, replacing any ad that
                    // the recycled holder held.
                    nativeAd = NativeAd(context, unitId)
                    nativeAd?.setPrivacyPolicyColor(0)
                    // The listener gets the adapter, this holder and the integer 1.
                    nativeAd?.setAdListener(PremiumNativeAdListener(adapter, this, 1))
                    nativeAd?.loadAd(
                        NativeAdRequest()
                            .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                            .setCreativeType(NativeAdRequest.CreativeType.ALL)
                    )
                }
            }
            is EmptyItemViewHolder -> {
                (holder.binding.toolbar as TextView).text = (items[position] as EmptyItem).title
            }
        }
    }


    /**
     * The viewType values passed to ViewTyped are what getItemViewType returns; 1 and 0 match
     * VIEW_TYPE_AD and VIEW_TYPE_DEFAULT, and EmptyItem's 2 has no constant.
     */
    @Keep
    data class AdProgrammaticItem(val unitId: String) : ViewTyped(1)
    @Keep
    data class MelveRiaItem(val phonePrice: PhonePrice?) : ViewTyped(0)
    @Keep
    data class EmptyItem(val title: String) : ViewTyped(2)

    companion object {
        private const val VIEW_TYPE_AD = 1
        private const val VIEW_TYPE_DEFAULT = 0
    }
}
