/*
 * Feeds a RecyclerView from the items list, where each item's viewType picks one of three row
 * layouts: 0 shows a swap banner with point details, 1 shows a swap button row, and any other
 * value shows a titled card. onCreateViewHolder builds the holder for a type. For types 0 and 1 it
 * looks up each child view of the inflated layout and assembles the binding by hand.
 * onBindViewHolder then casts the item at the same position to the class that matches the holder
 * and fills it in. An item whose viewType does not match its class fails with a ClassCastException
 * during binding.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.camera.CommonHelpers
import androidx.viewbinding.ViewBindings
import app.ui.binding.SearchBarBinding
import com.garnevio.cashtree.databinding.ContentDetailPointCashBinding
import com.garnevio.cashtree.databinding.ItemMissionSwapPointCashBinding
import com.garnevio.cashtree.databinding.ViewPointSwapBinding
import images.loadBannerImage
import images.loadImage
import listener.ItemClickListener
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.AdapterItem
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.ContentDetailItem
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.EmptyItem
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.TypeMissionItem
import premium.DispatchClickListener

class SwapPointCashAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickListener: ItemClickListener? = null
    /**
     * This list is the only source of rows: getItemCount and getItemViewType read it directly, so
     * its order and size decide what is shown.
     */
    val items = ArrayList<AdapterItem>()

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * The branch is chosen by the holder's class, not by the item, so each cast below relies on
     * onCreateViewHolder having built the holder from this same item's viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val item = items[position] as ContentDetailItem
                val swap = item.swapBalance
                val binding = holder.binding
                val ivSwap = binding.ivSwap
                // A null banner URL is turned into an empty string before loading, and the
                // placeholder drawable is passed along with it.
                ivSwap.loadBannerImage(swap.bannerUrl.orEmpty(), R.drawable.bg_place_holder_banner)
                val pointView = binding.viewPoint
                pointView.ivPoint.loadImage(swap.icon.orEmpty())
                pointView.tvPointSwap.text = swap.point
                pointView.tvSwapRatio.text = swap.desc
                // The wallet_equals string is used as a format template, and pointRatio is
                // substituted into it by String.format with the default locale.
                pointView.tvRpSwap.text =
                    binding.root.context.getString(R.string.wallet_equals).format(swap.pointRatio)
            }
            is ProductViewHolder -> {
                val item = items[position] as TypeMissionItem

                holder.binding.let {
                    // The listener is attached on every bind, replacing any listener set when this
                    // holder was bound to an earlier position.
                    it.btnSwapPointCash.setOnClickListener(
                        DispatchClickListener(
                        holder.listener,
                        23
                        )
                    )
                }
            }
            is CardViewHolder -> {
                val item = items[position] as EmptyItem
                // The card binding's toolbar view is cast to TextView, so binding fails unless
                // that view really is a TextView in the empty-wallet layout.
                val title = item.title
                (holder.binding.toolbar as TextView).text = title
            }
        }
    }
    /**
     * For types 0 and 1 the layout is checked view by view, and the first missing child aborts
     * with a NullPointerException naming that view's resource. Every other type inflates the
     * empty-wallet card with no such check.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = CommonHelpers.inflateView(parent, R.layout.content_detail_point_cash, parent, false)
                // Id of the view that was not found, reported when the layout is incomplete
                var missingId = R.id.iv_swap
                val ivSwap = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_swap) as ImageView?
                if (ivSwap != null) {
                    // Each view that is found moves the tracker on to the next id to be searched,
                    // so on failure it names exactly the first missing view; for example, if
                    // iv_swap is found but view_point is not, the error below names view_point.
                    missingId = R.id.view_point
                    val pointView = ViewBindings.findChildViewById<android.view.View>(view, R.id.view_point)
                    if (pointView != null) {
                        // Inner children are searched inside the point view with their own
                        // tracker; for example, if iv_point and textView18 exist but tv_point_swap
                        // does not, the throw below reports tv_point_swap and the outer throw is
                        // never reached.
                        var missingPointId = R.id.iv_point
                        val ivPoint = ViewBindings.findChildViewById<android.view.View>(pointView, R.id.iv_point) as ImageView?
                        if (ivPoint != null) {
                            missingPointId = R.id.textView18
                            val textView18 = ViewBindings.findChildViewById<android.view.View>(pointView, R.id.textView18) as TextView?
                            if (textView18 != null) {
                                missingPointId = R.id.tv_point_swap
                                val tvPointSwap = ViewBindings.findChildViewById<android.view.View>(pointView, R.id.tv_point_swap) as TextView?
                                if (tvPointSwap != null) {
                                    missingPointId = R.id.tv_rp_swap
                                    val tvRpSwap = ViewBindings.findChildViewById<android.view.View>(pointView, R.id.tv_rp_swap) as TextView?
                                    if (tvRpSwap != null) {
                                        missingPointId = R.id.tv_swap_ratio
                                        val tvSwapRatio = ViewBindings.findChildViewById<android.view.View>(pointView, R.id.tv_swap_ratio) as TextView?
                                        if (tvSwapRatio != null) {
                                            // The point sub-binding is nested inside the outer
                                            // binding, which is how onBindViewHolder reaches these
                                            // views through binding.viewPoint.
                                            val pointBinding = ViewPointSwapBinding(
                                                pointView as ConstraintLayout,
                                                ivPoint,
                                                textView18,
                                                tvPointSwap,
                                                tvRpSwap,
                                                tvSwapRatio
                                            )
                                            val binding = ContentDetailPointCashBinding(view as ConstraintLayout, ivSwap, pointBinding)
                                            return ItemViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + pointView.resources.getResourceName(missingPointId)
                        )
                    }
                }
                // Reached only when iv_swap or view_point is absent; missingId then holds
                // whichever of the two was searched last.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1 -> {
                val view = CommonHelpers.inflateView(parent, R.layout.item_mission_swap_point_cash, parent, false)
                // The same first-missing tracking as type 0 applies here: the button, the progress
                // bar and all four text views must be present in item_mission_swap_point_cash.
                var missingId = R.id.btn_swap_point_cash
                val button = ViewBindings.findChildViewById<android.view.View>(view, R.id.btn_swap_point_cash) as Button?
                if (button != null) {
                    missingId = R.id.pb_more
                    val progressBar = ViewBindings.findChildViewById<android.view.View>(view, R.id.pb_more) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.textView21
                        val textView21 = ViewBindings.findChildViewById<android.view.View>(view, R.id.textView21) as TextView?
                        if (textView21 != null) {
                            missingId = R.id.textView22
                            val textView22 = ViewBindings.findChildViewById<android.view.View>(view, R.id.textView22) as TextView?
                            if (textView22 != null) {
                                missingId = R.id.textView23
                                val textView23 = ViewBindings.findChildViewById<android.view.View>(view, R.id.textView23) as TextView?
                                if (textView23 != null) {
                                    missingId = R.id.textView24
                                    val textView24 = ViewBindings.findChildViewById<android.view.View>(view, R.id.textView24) as TextView?
                                    if (textView24 != null) {
                                        val binding = ItemMissionSwapPointCashBinding(
                                            view as ConstraintLayout,
                                            button,
                                            progressBar,
                                            textView21,
                                            textView22,
                                            textView23,
                                            textView24
                                        )
                                        // The adapter itself is passed to the holder along with
                                        // the finished binding.
                                        return ProductViewHolder(this@SwapPointCashAdapter, binding)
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
            else -> {
                // Any view type other than 0 or 1, including unexpected values, ends up here and
                // produces a CardViewHolder.
                val context = parent.context
                val binding =
                    SearchBarBinding.inflateEmptyWallet(LayoutInflater.from(parent.context), parent)
                CardViewHolder(context, binding)
            }
        }
    }

}
