/*
 * Shows the user's inbox as a paged list with a profile-initial header and an ad slot, all driven
 * by InboxViewModel. initView creates the view model, sets up the RecyclerView and header, and
 * starts the ad load. addListener wires pull-to-refresh and scroll paging, and addObserve copies
 * the view model's LiveData into the views and into the local paging fields. Both of those read
 * viewModel, which is lateinit and only assigned in initView, so initView must run first.
 */
package com.garnevio.cashtree.ui.main.inbox

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.BannerSize
import com.garnevio.cashtree.data.model.event.ProfileEvent
import com.garnevio.cashtree.databinding.FragmentInboxBinding
import app.ui.binding.FilterHeaderBinding
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.utils.CashFormUtils

import extensions.showToast

import logging.Logger2

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject

import ads.AdManager

import app.ui.common.MultiTypeAdapter

class InboxFragment : BaseFragment<FragmentInboxBinding>(FragmentInboxBinding::inflate) {

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InboxViewModel
    /**
     * Mirrors of the view model's isLoadingMore, hasMore and currentPage LiveData, read by the
     * scroll listener to decide whether to request another page.
     */
    private var isLoadingMore = false
    private var hasMore = false
    /**
     * Last loaded page; after page 3 arrives the scroll listener asks for page 4.
     */
    private var page = 1

    /**
     * Held by the fragment rather than the view, so its items outlive a destroyed view; addObserve
     * clears it when page 1 comes back.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    companion object {
        const val defaultAdIndex = 0
    }
    private val adsManager: AdManager by inject()
    override fun addListener() {
        binding.appBar.secondaryView.setOnClickListener(premium.DispatchClickListener(this, 1))
        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener {
            // The swipe spinner is dismissed at once, and the onProgress observer shows loading
            // instead.
            refreshLayout.isRefreshing = false
            viewModel.loadInbox(1)
        }
        adapter.callback = InboxResultObserver(this, 0)
        binding.rvInbox.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Triggers only when the final row is on screen, e.g. position 19 of 20 items;
                // onScrolled fires repeatedly, so the guard below keeps a request from being sent
                // while one is already loading.
                if (layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    if (hasMore && !isLoadingMore) {
                        viewModel.loadMoreInbox(page + 1)
                    }
                }
            }
        })
        onActionClicked(InboxResultObserver(this, 1))
    }

    override fun addObserve() {
        viewModel.onProgress.observe(viewLifecycleOwner) { isLoading ->
            binding.progressInbox.root.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.refreshLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
            binding.contentError.root.visibility = View.GONE
        }
        // The message may be a string resource id or plain text; any other type is ignored.
        viewModel.errorToastMessage.observe(viewLifecycleOwner) { msg ->
            when (msg) {
                is Int -> showToast(getString(msg))
                is String -> showToast(msg)
            }
        }
        viewModel.onErrorCode.observe(viewLifecycleOwner) { failure ->
            handleFailure(failure)
        }
        viewModel.inboxList.observe(viewLifecycleOwner) { result ->
            result?.let {
                binding.contentError.root.visibility = View.GONE
                // A first page replaces every item, while an empty one shows the empty-state view
                // and hides the list.
                if(result.isNotEmpty()) {
                    adapter.items.clear()
                    adapter.items.addAll(result)
                    adapter.notifyDataSetChanged()
                    binding.emptyInbox.container.visibility = View.GONE
                    binding.rvInbox.visibility = View.VISIBLE
                } else {
                    binding.emptyInbox.container.visibility = View.VISIBLE
                    binding.rvInbox.visibility = View.GONE
                }
            }
        }
        // Later pages are appended, and an empty page changes nothing.
        viewModel.moreInboxList.observe(viewLifecycleOwner) { result ->
            result?.let {
                binding.contentError.root.visibility = View.GONE
                if(result.isNotEmpty()) {
                    adapter.items.addAll(result)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        viewModel.updatedInbox.observe(viewLifecycleOwner) {
            // Replaces the row at the item's own position, so that position must lie inside
            // adapter.items or this throws IndexOutOfBoundsException.
            adapter.items[it.position] = it
            adapter.notifyDataSetChanged()
        }

        viewModel.isLoadingMore.observe(viewLifecycleOwner) { isLoadingMore ->
            binding.pbMore.visibility = if (isLoadingMore) View.VISIBLE else View.GONE
            this.isLoadingMore = isLoadingMore
        }

        viewModel.hasMore.observe(viewLifecycleOwner) { hasMore ->
            this@InboxFragment.hasMore = hasMore
        }

        viewModel.currentPage.observe(viewLifecycleOwner) { page ->
            this@InboxFragment.page = page
        }
        // Asked for once the observers are in place: these LiveData don't replay, and an answer can come back at once.
        viewModel.loadInbox(pageNumber = 1)
    }

    override fun initView() {
        Logger2.log(Log.VERBOSE, mTag, "")
        // Scoped to this fragment, so the same InboxViewModel is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this)[InboxViewModel::class.java]
        (binding.appBar.tertiaryView as TextView).text = getString(R.string.title_inbox)
        ((binding.appBar.extraView as FilterHeaderBinding).auxView as TextView).text =
            viewModel.getUserPref().getProfile()?.fullName?.firstOrNull()?.toString() ?: "U"
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvInbox.apply {
            layoutManager = linearLayoutManager
            adapter = this@InboxFragment.adapter
        }
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed;
        // only ProfileEvent updates the header letter.
        RxBus.events
            .onEach {
                if (it is ProfileEvent) {
                    ((binding.appBar.extraView as FilterHeaderBinding).auxView as TextView).text =
                        it.profile.fullName?.firstOrNull()?.toString() ?: "U"
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        loadAdsBanner()
    }

    fun loadAdsBanner() {
        //to load banner, initialize first
        adsManager.initialize(requireActivity())
        // A fixed-size banner is tried first; a null result falls back to a native ad as wide as
        // the screen and 150 tall.
        adsManager.loadBanner(BannerSize(350, 80)){
            if (it != null) {
                binding.viewAddBanner.addView(it as View)
            } else {
                val currentWidth = CashFormUtils.getScreenWidth(requireActivity())
                val bannerSize = BannerSize(
                    currentWidth,
                    150,
                )
                //try to load inmobi
                adsManager.loadNative(bannerSize) { nativeAd, params ->
                    if (nativeAd != null) {
                        // Clears the container so only the fallback native ad is shown.
                        binding.viewAddBanner.removeAllViews()
                        binding.viewAddBanner.addView(nativeAd as View, params as ViewGroup.LayoutParams)
                    }
                }
            }
        }


    }
}
