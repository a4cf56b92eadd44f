/*
 * Backs a RecyclerView list that mixes notification rows with ad banner rows. Items are appended
 * through addItem, and each add refreshes the whole list. The adapter maps each item's viewType to
 * a holder: type 1 gets the header-style binding used for ads, and every other type gets a
 * notification row. Binding reads the item at the position and casts it by holder class, so an
 * item's viewType must agree with its class.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterHeaderBinding
import app.ui.binding.NotificationBinding
import app.ui.common.ItemClickListener
import app.util.DateUtils
import com.inmobi.ads.InMobiBanner
import com.unity3d.services.banners.BannerView
import com.garnevio.cashtree.ui.main.notification.NotificationAdapter.AdsItem
import com.garnevio.cashtree.ui.main.notification.NotificationAdapter.NotifItem

class NotificationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    @JvmField
    var clickListener: listener.ItemClickListener? = null

    val items = ArrayList<ViewTyped>()

    /**
     * Consecutive ads are collapsed by comparing view types. After [notif, ad] a second ad is
     * dropped, after [ad, notif] it is appended, and on an empty list lastOrNull is null, so the
     * ad is added.
     */
    fun addItem(item: ViewTyped) {
        if(item is AdsItem) {
            // an ad is only added when the last item is not of the same type
            if(items.lastOrNull()?.viewType != item.viewType)
                items.add(item)
        } else {
            items.add(item)
        }
        // Rebinds every row on each call, because the inserted position is not passed on; this
        // also runs when an ad was skipped.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListViewHolder) {
            val item = items[position] as NotifItem
            val notif = item.notif
            with(holder.binding) {
                titleText.text = notif.title
                bodyText.text = notif.body
                // The date line parses the timestamp at minute precision and shows day and short
                // month. The time line below parses the same value with seconds and uses the
                // context's time format; a null tm is passed as is here but becomes an empty
                // string there.
                dateText.text = DateUtils.formatDate(notif.tm, "yyyy-MM-dd HH:mm", "d MMM")
                timeText.text = DateUtils.formatDate(
                    notif.tm ?: "",
                    "yyyy-MM-dd HH:mm:ss",
                    DateUtils.timeFormat(root.context, false)
                )
                // The unread marker shows for false and also for a null isRead.
                readIcon.isVisible = notif.isRead != true
                root.setOnClickListener(ItemClickListener(holder.presenter, notif, position, 1))
            }
        }
        else if(holder is ItemViewHolder) {
            val item = items[position] as AdsItem
            val view = item.bannerView
            val bannerLp = item.bannerLp
            if(view != null) {
                // Any banner that is not a BannerView is cast to InMobiBanner, so a banner of
                // another class makes this cast throw.
                val v: View =
                    if (view is BannerView)
                        view
                    else
                        view as InMobiBanner
                // A View can have only one parent, so the banner is detached from any earlier row
                // before it is attached here; a recycled row may hold the same banner.
                if (v.parent != null) {
                    (v.parent as ViewGroup).removeView(v)
                }
                val auxView = holder.binding.auxView as RelativeLayout
                auxView.removeAllViews()
                // Stored layout params are used when present; otherwise addView applies the
                // container's default params.
                bannerLp?.apply {
                    auxView.addView(v, this)
                } ?: auxView.addView(v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 1 builds the holder whose bound item is later cast to AdsItem.
            1 -> {
                val binding = FilterHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                ItemViewHolder(binding)
            }
            else -> {
                val binding = NotificationBinding.inflateNotification(
                    LayoutInflater.from(parent.context),
                    parent
                )
                ListViewHolder(this@NotificationListAdapter, binding)
            }
        }
    }
}
