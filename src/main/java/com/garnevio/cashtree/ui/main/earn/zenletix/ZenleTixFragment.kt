/*
 * Shows the items the view model publishes in a vertical list that snaps one item at a time, and
 * opens an item's deeplink when it is tapped. `addListener` uses the view model and adapter that
 * `initView` assigns, so `initView` must run first. Observers turn progress, error and data
 * updates into the shimmer, toasts or dialogs, and new list contents.
 */
package com.garnevio.cashtree.ui.main.earn.zenletix

import app.zenletix.ZenleTixAdapter
import app.ui.MixpanelTracker.Companion.trackPageView
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.databinding.FragmentZenleTixBinding
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.common.content.ContentErrorDialog
import com.garnevio.cashtree.ui.main.MainActivity
import extensions.toast
import logging.Logger2

class ZenleTixFragment : BaseFragment<FragmentZenleTixBinding>(FragmentZenleTixBinding::inflate) {

    lateinit var viewModel: ZenleTixViewModel
    lateinit var zenleTixAdapter: ZenleTixAdapter

    override fun initView() {
        Logger2.log(2, mTag, "")
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ZenleTixViewModel::class.java]

        zenleTixAdapter = ZenleTixAdapter(requireActivity())
        binding.rvZenleTix.adapter = zenleTixAdapter
        binding.rvZenleTix.layoutManager = LinearLayoutManager(requireContext())
        // Snapping makes each fling settle on a single item, so the list pages one entry at a
        // time.
        PagerSnapHelper().attachToRecyclerView(binding.rvZenleTix)
    }

    override fun addListener() {
        binding.refreshLayout.apply {
            setOnRefreshListener {
                // The pull-to-refresh spinner is cleared at once, and the shimmer driven by
                // `onProgress` shows the loading state instead.
                isRefreshing = false
                viewModel.fetchLoginData()
            }
        }

        // A tap does something only when the deeplink text is non-empty. The title is logged as a
        // page view before the URL opens, and the host must be `MainActivity` or the cast throws.
        zenleTixAdapter.listener = { data ->
            val deeplink = data.deeplink.toString()
            val browser = data.browser.toString()
            if (deeplink.isNotEmpty()){
                trackPageView(mixpanel, data.title.toString())
                (requireActivity() as MainActivity).deeplink.openUrl(deeplink, browser)

            }
        }
    }

    override fun addObserve() {
        viewModel.onProgress.observe(viewLifecycleOwner) {
            binding.progressShimmerEarn.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.errorToastMessage.observe(viewLifecycleOwner) {
            // Any value that is neither a resource id nor a string is ignored.
            when (it) {
                is Int -> toast(getString(it))
                is String -> toast(it)
            }
        }

        viewModel.onErrorCode.observe(viewLifecycleOwner) {
            // The error is matched on its text. Anything without "HTTP 405" goes to the generic
            // failure handling.
            val isContentError = it.toString().contains("HTTP 405")
            if (isContentError){
                val contentDialog = ContentErrorDialog(Failure.BannedAccount){}
                contentDialog.show(parentFragmentManager, "contentErrorDialog")
            } else {
                handleFailure(it)
            }

        }

        viewModel.zenleTixLiveData.observe(viewLifecycleOwner) {
            // A null emission leaves the list alone. Otherwise the adapter's list is replaced in
            // place and fully redrawn.
            it?.apply {
                val list = zenleTixAdapter.items
                list.clear()
                list.addAll(it)
                zenleTixAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }

}
