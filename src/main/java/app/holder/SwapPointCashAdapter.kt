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
import app.click.ItemClickListener
import app.ui.binding.CardContentBinding
import app.ui.binding.ItemMissionBinding
import app.ui.binding.PointViewBinding
import com.bumptech.glide.e_2
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.AdapterItem
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.ContentDetailItem
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.EmptyItem
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.TypeMissionItem
import premium.DispatchClickListener

/**
 * Each item's viewType picks the holder: 0 builds an ItemViewHolder, 1 a ProductViewHolder,
 * anything else a CardViewHolder.
 */
class SwapPointCashAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickListener: ItemClickListener? = null
    val items = ArrayList<AdapterItem>()

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Items are cast by holder kind, so an item's viewType must match its class: ContentDetailItem
     * for 0, TypeMissionItem for 1, EmptyItem otherwise. A mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val item = items[position] as ContentDetailItem
                val swap = item.swapBalance
                val binding = holder.binding
                val ivSwap = binding.firstChild as ImageView
                // Null banner URLs and icon URLs are passed on as empty strings.
                e_2.N(ivSwap, swap.bannerUrl.orEmpty(), R.drawable.bg_place_holder_banner)
                // pointRatio is the only format argument applied to the wallet_equals string.
                // Title, content and description all come from the same swap entry.
                val pointView = binding.secondChild as PointViewBinding
                e_2.K(pointView.icon as ImageView, swap.icon.orEmpty(), 0, 6)
                pointView.title.text = swap.point
                (pointView.content as TextView).text = swap.desc
                (pointView.description as TextView).text =
                    binding.root.context.getString(R.string.wallet_equals).format(swap.pointRatio)
            }
            is ProductViewHolder -> {
                val item = items[position] as TypeMissionItem

                holder.binding.let {
                    (it.cardView as Button).setOnClickListener(
                        DispatchClickListener(
                        holder.listener,
                        23
                        )
                    )
                }
            }
            is CardViewHolder -> {
                val item = items[position] as EmptyItem
                val title = item.title
                (holder.binding.secondChild as TextView).text = title
            }
        }
    }
    /**
     * For types 0 and 1 this throws NullPointerException naming the resource when a required child
     * view is absent from the inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = CommonHelpers.inflateView(parent, R.layout.content_detail_point_cash, parent, false)
                // Id of the view that was not found, reported when the layout is incomplete
                var missingId = R.id.iv_swap
                // Each lookup first records the id it is about to search for, so the exception
                // names the first absent view.
                val ivSwap = e_2.r(view, R.id.iv_swap) as ImageView?
                if (ivSwap != null) {
                    missingId = R.id.view_point
                    val pointView = e_2.r(view, R.id.view_point)
                    if (pointView != null) {
                        // Children of view_point are tracked separately and resolved through
                        // pointView's resources, so the message names the inner view.
                        var missingPointId = R.id.iv_point
                        val ivPoint = e_2.r(pointView, R.id.iv_point) as ImageView?
                        if (ivPoint != null) {
                            missingPointId = R.id.textView18
                            val textView18 = e_2.r(pointView, R.id.textView18) as TextView?
                            if (textView18 != null) {
                                missingPointId = R.id.tv_point_swap
                                val tvPointSwap = e_2.r(pointView, R.id.tv_point_swap) as TextView?
                                if (tvPointSwap != null) {
                                    missingPointId = R.id.tv_rp_swap
                                    val tvRpSwap = e_2.r(pointView, R.id.tv_rp_swap) as TextView?
                                    if (tvRpSwap != null) {
                                        missingPointId = R.id.tv_swap_ratio
                                        val tvSwapRatio = e_2.r(pointView, R.id.tv_swap_ratio) as TextView?
                                        if (tvSwapRatio != null) {
                                            val pointBinding = PointViewBinding(
                                                pointView as ConstraintLayout,
                                                ivPoint,
                                                textView18,
                                                tvPointSwap,
                                                tvRpSwap,
                                                tvSwapRatio,
                                                5
                                            )
                                            val binding = CardContentBinding(view as ConstraintLayout, ivSwap, pointBinding, 0)
                                            return ItemViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when an inner lookup returned null, and missingPointId then
                        // holds that view's id.
                        throw NullPointerException(
                            "Missing required view with ID: " + pointView.resources.getResourceName(missingPointId)
                        )
                    }
                }
                // Reached when iv_swap or view_point is absent, and missingId names whichever
                // lookup failed.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1 -> {
                val view = CommonHelpers.inflateView(parent, R.layout.item_mission_swap_point_cash, parent, false)
                // The mission row uses the same pattern: missingId advances before each lookup so
                // a missing view is reported by name.
                var missingId = R.id.btn_swap_point_cash
                val button = e_2.r(view, R.id.btn_swap_point_cash) as Button?
                if (button != null) {
                    missingId = R.id.pb_more
                    val progressBar = e_2.r(view, R.id.pb_more) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.textView21
                        val textView21 = e_2.r(view, R.id.textView21) as TextView?
                        if (textView21 != null) {
                            missingId = R.id.textView22
                            val textView22 = e_2.r(view, R.id.textView22) as TextView?
                            if (textView22 != null) {
                                missingId = R.id.textView23
                                val textView23 = e_2.r(view, R.id.textView23) as TextView?
                                if (textView23 != null) {
                                    missingId = R.id.textView24
                                    val textView24 = e_2.r(view, R.id.textView24) as TextView?
                                    if (textView24 != null) {
                                        val binding = ItemMissionBinding(
                                            view as ConstraintLayout,
                                            button,
                                            progressBar,
                                            textView21,
                                            textView22,
                                            textView23,
                                            textView24,
                                            1
                                        )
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
                val context = parent.context
                // Other view types inflate the empty-wallet card through the binding's own
                // inflater instead of the lookup chain used for types 0 and 1.
                val binding =
                    CardContentBinding.inflateEmptyWallet(LayoutInflater.from(parent.context), parent)
                CardViewHolder(context, binding)
            }
        }
    }

}
