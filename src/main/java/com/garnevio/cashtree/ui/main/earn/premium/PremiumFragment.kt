/*
 * Shows premium ads as a vertically paged list in which only the item at currentPosition plays
 * video, and that item is paused or resumed as lifecycle callbacks and bus events arrive. initView
 * creates the view model and adapter and subscribes to RxBus. addListener wires refresh, click and
 * scroll handling. addObserve copies view model LiveData into the adapter. premiumAdapter is
 * created in initView, so both later setup methods depend on it. Playback, progress updates and
 * deletion all act on currentPosition, so it must match the page on screen.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.callback.ActionDispatcher
import com.garnevio.cashtree.data.model.event.HiddenFragmentEvent
import com.garnevio.cashtree.data.model.event.SuccessLoadEvent
import com.garnevio.cashtree.data.model.event.UnfinishedPageEvent
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.databinding.FragmentPremiumBinding
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.EarnFragment
import extensions.showToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger2
import premium.DailymotionViewHolder
import premium.DispatchClickListener
import premium.PremiumRefreshObserver
import premium.PremiumScrollListener
import premium.PremiumVideoViewHolder

class PremiumFragment : BaseFragment<FragmentPremiumBinding>(FragmentPremiumBinding::inflate) {
    lateinit var viewModel: PremiumViewModel
    lateinit var premiumAdapter: PremiumAdapter
    /**
     * Index of the page treated as current; it starts at defaultPosition (0, the first item).
     */
    var currentPosition = defaultPosition
    @JvmField
    var visibilityState = 0

    override fun initView() {
        Logger2.log(2, mTag, "")
        viewModel = ViewModelProvider(this)[PremiumViewModel::class.java]
        // Loading starts before the adapter exists, and results reach the adapter only through the
        // observers registered in addObserve.
        viewModel.loadData()
        premiumAdapter = PremiumAdapter(requireActivity(), viewModel)

        binding.rvPremium.let {
            it.adapter = premiumAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
            // The snap helper makes each scroll settle on one whole item, which is why
            // playCurrentItem resumes just one holder.
            PagerSnapHelper().attachToRecyclerView(it)
        }
        // Listen to events from RxBus
        RxBus.events.onEach { event ->
            when (event) {
                is UnfinishedPageEvent -> viewModel.fetchUnfinishedAds(event.page)
                is SuccessLoadEvent -> if (!event.status) pauseAllItems()
                is HiddenFragmentEvent -> {
                    // The collection runs in viewLifecycleOwner.lifecycleScope, so it stops when
                    // the view is destroyed.
                    visibilityState = 0
                    if (event.hidden) pauseAllItems() else playCurrentItem()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun playCurrentItem() {
        // Playback resumes only while EarnFragment is MainActivity's current fragment; the cast
        // fails if another activity hosts this fragment.
        if ((activity as MainActivity).currentFragment is EarnFragment) {
            // The result is null when that position is not laid out, so the when below then does
            // nothing.
            val holder = binding.rvPremium.findViewHolderForAdapterPosition(currentPosition)
            when (holder) {
                is PremiumVideoViewHolder -> holder.resumePlayback()
                is DailymotionViewHolder -> holder.onAttach()
            }
        }
    }

    private fun pauseAllItems() {
        binding.rvPremium.adapter?.let {
            // Only laid-out positions return a holder: with 10 items and 2 bound, 8 lookups return
            // null and are skipped.
            for (i in 0..<it.itemCount) {
                val holder = binding.rvPremium.findViewHolderForAdapterPosition(i)
                when (holder) {
                    is PremiumVideoViewHolder -> holder.showResume()
                    is DailymotionViewHolder -> holder.onDetach()
                }
            }
        }
    }

    override fun addListener() {
        binding.run {
            refreshLayout.setOnRefreshListener {
                // The spinner is hidden at once because the shimmer from onProgress shows loading
                // instead; players are cleared before the reload starts.
                refreshLayout.isRefreshing = false
                premiumAdapter.clearPlayers()
                viewModel.refresh()
            }
            flSwapPoint.setOnClickListener(DispatchClickListener(this@PremiumFragment, 0))
            rvPremium.addOnScrollListener(PremiumScrollListener(this@PremiumFragment, binding))
        }

        // The ad id is converted to a String before it reaches the view model.
        premiumAdapter.adListener = { viewModel.startAd(it.id.toString()) }
        premiumAdapter.videoListener = { id, position ->
            viewModel.sendSurvey(id, position)
        }

        (activity as MainActivity).menuEvent = PremiumRefreshObserver(this, binding)
        onActionClicked(ActionDispatcher(this, 3))
    }

    override fun addObserve() {
        viewModel.onProgress.observe(viewLifecycleOwner) {
            binding.progressShimmerEarn.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.errorToastMessage.observe(viewLifecycleOwner) { msg ->
            when (msg) {
                is Int -> showToast(getString(msg))
                is String -> showToast(msg)
            }
        }
        viewModel.onErrorCode.observe(viewLifecycleOwner) {
            handleFailure(it)
        }

        //For ui
        viewModel.surveyState.observe(viewLifecycleOwner) {
            // The adapter's unfinished list is replaced by the cached ads, pausing is set whenever
            // any exist, and pageIndex is reset to 1.
            val unfinishedItems = viewModel.cachedAds
            premiumAdapter.unfinishedItems.apply {
                clear()
                addAll(unfinishedItems)
            }
            premiumAdapter.isPaused = unfinishedItems.isNotEmpty()
            premiumAdapter.pageIndex = 1
            premiumAdapter.notifyDataSetChanged()
            // New survey items are appended rather than replacing existing ones, so each emission
            // adds to the list.
            premiumAdapter.items.addAll(it)
            premiumAdapter.notifyDataSetChanged()
        }
        viewModel.adListState.observe(viewLifecycleOwner) {
            premiumAdapter.isPaused = it.first
            if (it.second.isNotEmpty()) {
                premiumAdapter.unfinishedAdapter.setItems(it.second)
            }
        }
        viewModel.adCountState.observe(viewLifecycleOwner) {
            premiumAdapter.isLoading = it
            premiumAdapter.notifyDataSetChanged()
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.llLoaderLoadMore.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.rewardState.observe(viewLifecycleOwner) {
            dialog.showProgress(it)
        }
        viewModel.ctaState.observe(viewLifecycleOwner) {
            val progress = it.progress
            val progressLabel = it.progressLabel
            Logger2.log(
                5,
                premiumAdapter.logTag,
                "updateProgress: $currentPosition | $progress | $progressLabel"
            )
            if (progress != null && progressLabel != null) {
                (premiumAdapter.items[currentPosition] as PremiumAd).apply {
                    this.progress = progress
                    this.progressLabel = progressLabel
                }
                premiumAdapter.notifyItemChanged(currentPosition)
            }
            // The redirect opens even when progress or its label is null and the item is left
            // unchanged.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.redirect)))
        }
        viewModel.errorState.observe(viewLifecycleOwner) {
            // A failure removes the item at currentPosition, so that index must still point at the
            // failed ad.
            premiumAdapter.deleteItem(currentPosition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the current holder's player is stopped and released here, and the ExoPlayer-style
        // holder also empties the adapter's players list.
        if (premiumAdapter.itemCount > 0) {
            val holder = binding.rvPremium.findViewHolderForAdapterPosition(currentPosition)
            when (holder) {
                is PremiumVideoViewHolder -> {
                    holder.player.stop()
                    holder.player.release()
                    holder.adapter.players.clear()
                }

                is DailymotionViewHolder -> {
                    holder.player?.destroy()
                    holder.player?.pause()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // onStop pauses again below, so playback is paused whether or not onPause already ran.
        pauseAllItems()
    }

    override fun onResume() {
        super.onResume()
        // The swap point is hidden on every resume before the current item restarts.
        binding.flSwapPoint.visibility = View.GONE
        playCurrentItem()
    }

    override fun onStop() {
        super.onStop()
        pauseAllItems()
    }

    companion object {
        private val defaultPosition = 0
    }
}
