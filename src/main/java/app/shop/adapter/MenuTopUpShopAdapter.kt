/*
 * Lays out a vertical shop screen of mixed sections, with one row for each entry in items. Each
 * entry's viewType picks the holder built in onCreateViewHolder. onBindViewHolder casts the row's
 * item to the matching subclass, gives the holder's inner RecyclerView one of four shared child
 * adapters and pushes the item's list into it. Clicks from those child adapters go through
 * MenuSelectionListener to the single callback. The banner row also starts a five-second
 * auto-scroll timer, whose one Disposable is shared across binds and released on detach.
 */
package app.shop.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBindings

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.inmobi.ads.InMobiBanner
import com.unity3d.services.banners.BannerView
import com.garnevio.cashtree.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ui.PageIndicatorDecoration
import app.ui.binding.BannerShopListBinding
import app.ui.binding.FilterHeaderBinding
import app.ui.binding.SharedLayoutBinding
import adapter.MultiTypeAdapter
import listener.ItemClickListener
import logging.Logger2
import android.widget.RelativeLayout
import android.widget.TextView
import com.garnevio.cashtree.data.model.Empty

class MenuTopUpShopAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Holds the single banner auto-scroll subscription; each banner bind disposes the previous one
     * first, so at most one timer runs even if several banner rows bind.
     */
    private var disposable: Disposable? = null
    /**
     * Receives every forwarded click; while null, clicks are dropped silently.
     */
    var callback: ItemClickListener? = null
    private val tag = "ctTag ${MenuTopUpShopAdapter::class.java.simpleName}"

    /**
     * Callers fill this list and notify the adapter themselves; each entry's viewType must agree
     * with the subclass cast in onBindViewHolder, for example 0 with BannerItem, or the cast
     * throws.
     */
    val items = ArrayList<ShopItem>()
    /**
     * Each child adapter is one instance shared by every row of its kind, so two rows of the same
     * type both show whichever list was bound last.
     */
    private val bannerAdapter =
        MultiTypeAdapter(1)
    private val menuAdapter = MultiTypeAdapter(
        2
    )
    private val walletAdapter =
        MultiTypeAdapter(4)
    private val melveRiaAdapter =
        MultiTypeAdapter(5)

    override fun getItemCount(): Int = items.size


    /**
     * Only onCreateViewHolder reads this value; it maps 0, 1, 2, 3 and 5 to holders and treats any
     * other value as a banner list.
     */
    override fun getItemViewType(position: Int): Int {
        val shopItem = items[position]
        return shopItem.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // banner list
            0 -> {
                val binding = BannerShopListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )

                return BannerViewHolder(binding)
            }

            // ad banner
            5 -> {
                val binding = FilterHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )

                return AdsViewHolder(binding)
            }

            // menu choice
            1 -> {
                // This row inflates its layout directly and looks up rv_menu_shop by hand,
                // throwing with the resource name if the layout lacks it, before wrapping both in
                // a BannerShopListBinding.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_choose_menu_shop, parent, false)
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_menu_shop)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.rv_menu_shop)
                        )
                val binding = BannerShopListBinding(view as ConstraintLayout, recyclerView, 1)

                return ListenerHost(binding)
            }

            // e-wallet top up
            2 -> {
                val binding = SharedLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return WalletViewHolder(binding)
            }

            // phone balance
            3 -> {
                val binding = SharedLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return MelveRiaViewHolder(binding)
            }

            else -> {
                // Unknown view types fall back to the banner holder, whose bind then still needs a
                // BannerItem at that position.
                val binding = BannerShopListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )

                return BannerViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not by viewType, so each branch relies on
        // onCreateViewHolder having paired the type with the right holder.
        when (holder) {
            is BannerViewHolder -> {
                val shopItem = items[position] as BannerItem
                val binding = holder.binding

                val banner = binding.recyclerView

                banner.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                banner.adapter = bannerAdapter
                banner.clipToPadding = true
                // The count check keeps a recycled holder from stacking another page indicator on
                // each rebind.
                if (banner.itemDecorationCount == 0) {
                    banner.addItemDecoration(PageIndicatorDecoration())
                }

                // attachToRecyclerView throws IllegalStateException when the RecyclerView already
                // has a fling listener, as happens when a recycled holder binds again; the catch
                // logs a warning and the earlier helper stays attached.
                try {
                    val snapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(binding.recyclerView)
                } catch (ex: Exception) {
                    Logger2.log(
                        Log.WARN,
                        tag,
                        "Error Exception: ${ex.message}"
                    )
                }

                shopItem.items?.let {
                    bannerAdapter.replaceItems(it)
                }

                var n = 0
                disposable?.dispose()
                // Emits first after five seconds and then every five seconds; ticks are observed
                // on the main thread because they read the layout manager and scroll the view.
                disposable =
                    Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Targets one page past the first visible one and wraps: with three
                            // banners and page 2 visible, n becomes 3, which reaches itemCount, so
                            // it resets to 0 and the strip returns to the start.
                            n = (binding.recyclerView.layoutManager as LinearLayoutManager)
                                .findFirstVisibleItemPosition() + 1
                            if (n >= bannerAdapter.itemCount) n = 0

                            CoroutineScope(Dispatchers.Main).launch {
                                binding.recyclerView.smoothScrollToPosition(n)
                            }
                        }
                        .subscribe()
            }

            is ListenerHost -> {
                val shopItem = items[position] as MenuChooseTopUpItem
                val binding = holder.binding

                // Flexbox wraps the menu choices onto as many lines as needed and spaces each
                // line's items evenly around them.
                val rvLayoutManager =
                    FlexboxLayoutManager(binding.root.context).apply {
                        justifyContent = JustifyContent.SPACE_AROUND
                    }

                binding.recyclerView.layoutManager = rvLayoutManager
                binding.recyclerView.adapter = menuAdapter

                shopItem.items?.let {
                    menuAdapter.replaceItems(it)
                }

                // This row's listener is tagged 0, the MelveRia row 1 and the wallet row 2;
                // onItemClick forwards only the clicked object.
                menuAdapter.clickListener = MenuSelectionListener(this, 0)
            }

            is WalletViewHolder -> {
                val shopItem = items[position] as MenuTopUpWalletItem
                val binding = holder.binding

                (binding.extraView as TextView).visibility = View.GONE
                (binding.tertiaryView as TextView).text =
                    binding.root.context.getString(R.string.label_top_up_e_wallet)

                val rvLayoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

                (binding.secondaryView as RecyclerView).layoutManager = rvLayoutManager
                (binding.secondaryView as RecyclerView).adapter = walletAdapter

                shopItem.items?.let {
                    walletAdapter.replaceItems(it)
                }

                walletAdapter.clickListener = MenuSelectionListener(this, 2)
            }

            is MelveRiaViewHolder -> {
                val shopItem = items[position] as MenuTopUpMelveRiaItem
                val binding = holder.binding

                val rvLayoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

                (binding.secondaryView as RecyclerView).layoutManager = rvLayoutManager
                (binding.secondaryView as RecyclerView).adapter = melveRiaAdapter

                shopItem.items?.let {
                    melveRiaAdapter.replaceItems(it)
                }

                (binding.extraView as TextView).setOnClickListener {
                    callback?.onItemClick(Empty.INSTANCE)
                }

                melveRiaAdapter.clickListener = MenuSelectionListener(this, 1)
            }

            is AdsViewHolder -> {
                var baseView: View? = null
                val shopItem = items[position] as MenuTopUpAdsItem
                val adview = shopItem.adView

                val binding = holder.binding
                (binding.auxView as RelativeLayout).removeAllViews()

                val lParams = shopItem.layoutParams
                // Margins are written into the item's own layoutParams object, so the same values
                // apply each time this item binds.
                lParams?.setMargins(17, 16, 17, 40)

                // A BannerView is used as is; any other ad view is cast to InMobiBanner, and an
                // object of neither type makes that cast throw ClassCastException.
                if (adview is BannerView) {
                    baseView =
                        (adview as? BannerView)
                } else {
                    baseView = adview as InMobiBanner
                }

                (baseView?.parent as? ViewGroup)?.removeView(baseView)

                if (lParams != null) {
                    (binding.auxView as RelativeLayout).addView(baseView, lParams)
                } else {
                    (binding.auxView as RelativeLayout).addView(baseView)
                }


            }
        }
    }

    /**
     * Stops the banner timer when the adapter leaves its RecyclerView, so ticks no longer scroll a
     * detached view.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposable?.dispose()
    }

    /**
     * Also created by the fallback branch of onCreateViewHolder.
     */
    private inner class BannerViewHolder(val binding: BannerShopListBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ListenerHost(val binding: BannerShopListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This holder and WalletViewHolder share SharedLayoutBinding; which holder is created decides
     * whether bind shows the e-wallet label or the clickable extra view.
     */
    private inner class MelveRiaViewHolder(val binding: SharedLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class WalletViewHolder(val binding: SharedLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds whatever ad view the MenuTopUpAdsItem carries, placed inside auxView at bind time.
     */
    private class AdsViewHolder(val binding: FilterHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Forwards child-adapter clicks to the outer callback; type tags the section the listener serves.
     */
    private class MenuSelectionListener(
        val adapter: MenuTopUpShopAdapter,
        val type: Int
    ) : ItemClickListener() {
        override fun onItemClick(obj: Any?) {
            adapter.callback?.onItemClick(obj)
        }

        /**
         * View clicks forward only the item; the incoming type and view are dropped.
         */
        fun onItemViewClickListener(obj: Any?, type: Int, view: View) {
            adapter.callback?.onItemClick(obj)
        }

    }

}
