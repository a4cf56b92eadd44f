/*
 * Builds the shop screen as one scrolling list of rows assembled from several view-model streams.
 * Loading starts in initView, and hidePlaceholder, run on pull-to-refresh, repeats it after
 * emptying the row buffer. The menuState, progressState, balanceState and errorState observers
 * each append a typed row to shopItems. Only an errorState emission copies that buffer into the
 * adapter and then requests a 350x80 banner ad, falling back to a screen-wide native ad 150 high
 * when no banner view arrives. The header shows the first letter of the profile name and updates
 * on each ProfileEvent from RxBus.
 */
package com.garnevio.cashtree.ui.main.shop

import ads.AdManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.BannerSize
import com.garnevio.cashtree.data.model.event.ProfileEvent
import com.garnevio.cashtree.databinding.FragmentShopBinding
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.utils.CashFormUtils
import extensions.showToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger2
import org.koin.android.ext.android.inject
import app.prefs.SessionPreferences
import app.shop.adapter.MenuTopUpAdsItem
import app.shop.adapter.BannerItem
import app.shop.adapter.MenuChooseTopUpItem
import app.shop.adapter.MenuTopUpShopAdapter
import app.shop.adapter.MenuTopUpMelveRiaItem
import app.shop.adapter.ShopItem
import app.shop.adapter.MenuTopUpWalletItem
import app.shop.ShopResultObserver
import premium.DispatchClickListener
import app.ui.binding.FilterHeaderBinding

class ShopFragment : BaseFragment<FragmentShopBinding>(FragmentShopBinding::inflate) {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var viewModel: ShopViewModel
    /**
     * Row buffer shared by the observers and ad callbacks; the adapter gets a de-duplicated copy,
     * so changes here stay hidden until a rebuild.
     */
    private val shopItems = arrayListOf<ShopItem>()
    private val adapter = MenuTopUpShopAdapter()
    private val adManager: AdManager by inject()


    override fun addListener() {
        binding.appBar.secondaryView.setOnClickListener(DispatchClickListener(this, 8))
        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener {
            hidePlaceholder()
            // The spinner is dismissed at once, not when new data arrives; the onProgress
            // placeholder signals loading instead.
            refreshLayout.isRefreshing = false
        }
        onActionClicked(ShopResultObserver(this, 0))
    }

    override fun addObserve() {
        viewModel.onProgress.observe(viewLifecycleOwner) { show ->
            binding.incPlaceholder.root.isVisible = show
        }
        // Messages come either as a string resource id or as literal text; values of any other
        // type are ignored.
        viewModel.errorToastMessage.observe(viewLifecycleOwner) { msg ->
            when (msg) {
                is Int -> {
                    showToast(getString(msg))
                }

                is String -> {
                    showToast(msg)
                }
            }
        }

        viewModel.onErrorCode.observe(viewLifecycleOwner) { failure ->
            handleFailure(failure)
        }

        viewModel.menuState.observe(viewLifecycleOwner) { shopBanners ->
            shopItems.add(BannerItem(shopBanners))
        }
        viewModel.progressState.observe(viewLifecycleOwner) { menuItems ->
            shopItems.add(MenuChooseTopUpItem(menuItems))

        }
        // An empty list adds no row, so the wallet row is left out rather than shown empty.
        viewModel.balanceState.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                shopItems.add(MenuTopUpWalletItem(it))

            }
        }
        // This emission triggers the rebuild, so rows appended after it stay hidden until the next
        // errorState emission or ad arrival.
        viewModel.errorState.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                shopItems.add(MenuTopUpMelveRiaItem(it))

            }
            // shopItems is cleared before each load; distinct() drops rows that compare equal,
            // so a repeated row is shown once. The adapter list is rebuilt when errorState emits
            // and when an ad row arrives.
            val results = this.shopItems.distinct()
            adapter.items.clear()
            adapter.items.addAll(results)
            adapter.notifyDataSetChanged()
            // The ad row goes into shopItems and the adapter list is rebuilt from it.
            adManager.loadBanner(BannerSize(350, 80)) { adView ->
                if (adView != null) {
                    // Replace any existing ad row (type 5)
                    val search = this.shopItems.firstOrNull { it.viewType == 5 }
                    // With no ad row present, search is null and remove drops nothing, so the list
                    // simply gains the new ad row.
                    this.shopItems.remove(search)
                    this.shopItems.add(MenuTopUpAdsItem(adView, null))
                    refreshAdapterItems()
                } else {
                    // Try Native
                    adManager.loadNative(BannerSize(CashFormUtils.getScreenWidth(requireActivity()), 150)) { banner, bannerLp ->
                        if (banner != null) {
                            // Same replacement as the banner path, so a new ad replaces the
                            // previous one instead of stacking.
                            val search = this.shopItems.firstOrNull { it.viewType == 5 }
                            this.shopItems.remove(search)
                            this.shopItems.add(MenuTopUpAdsItem(banner, bannerLp as RelativeLayout.LayoutParams?))
                            refreshAdapterItems()
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        Logger2.log(2, mTag, "")

        adManager.initialize(requireActivity())
        // Scoped to this fragment's own store, so the view model lives as long as the fragment,
        // not the activity.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[ShopViewModel::class.java]
        // The list is a fragment field that outlives its view, so rows from an earlier view are
        // dropped before loading.
        shopItems.clear()
        viewModel.getShopMenus(requireContext())
        (binding.appBar.tertiaryView as TextView).text = getString(R.string.title_shop)
        ((binding.appBar.extraView as FilterHeaderBinding).auxView as TextView).text =
                (viewModel.resourceProvider as SessionPreferences).getProfile()?.fullName?.firstOrNull()?.toString() ?: "U"

        binding.rvShop.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@ShopFragment.adapter
            this@ShopFragment.adapter.callback = ShopResultObserver(this@ShopFragment, 1)
        }

        // Collection stops when the view's lifecycle scope ends; "U" covers a missing profile or a
        // null or empty name.
        RxBus.getEvents().onEach { event ->
            if (event is ProfileEvent) {
                ((binding.appBar.extraView as FilterHeaderBinding).auxView as TextView).text = event.profile.fullName?.firstOrNull()?.toString() ?: "U"
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun refreshAdapterItems() {
        adapter.items.clear()
        adapter.items.addAll(shopItems.distinct())
        adapter.notifyDataSetChanged()
    }

    /**
     * Clearing first keeps the reload from appending a second copy of each row, since distinct
     * collapses only rows that compare equal.
     */
    fun hidePlaceholder() {
        shopItems.clear()
        viewModel.getShopMenus(requireContext())
        binding.contentError.root.isVisible = false
    }
}
