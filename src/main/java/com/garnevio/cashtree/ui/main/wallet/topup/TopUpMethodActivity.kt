/*
 * Lists the available top-up payment methods. The layout binding checks that every required view
 * exists before building ContentListBinding. While the view model reports progress, the shimmer
 * placeholder is shown in place of the list. When paymentMethodsState emits, a fresh
 * MultiTypeAdapter is built from the list, and item actions are routed through an
 * ActionDispatcher. initView does nothing, so the list appears only when the view model publishes
 * data.
 */
package com.garnevio.cashtree.ui.main.wallet.topup

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ContentListBinding
import app.ui.binding.FilterHeaderBinding
import app.ui.binding.ShimmerBinding
import androidx.viewbinding.ViewBindings
import app.callback.ActionDispatcher
import com.facebook.shimmer.ShimmerFrameLayout
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseActivity
import app.ui.common.MultiTypeAdapter

class TopUpMethodActivity : BaseActivity<ContentListBinding, TopUpViewModel>() {
    companion object {
        const val DEFAULT_VALUE = 0

        /** Back from outside the class (DispatchClickListener 18). */
        @JvmStatic
        fun onBackPressedBridged(activity: TopUpMethodActivity) = activity.backPressed()
    }
    /**
     * lateinit, so it is set only by handleSuccess. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MultiTypeAdapter

    override fun getViewModelClass(): TopUpViewModel {
        return ViewModelProvider(this)[TopUpViewModel::class.java]
    }

    // Inflates the layout and binds its required child views
    override fun getViewBinding(): ContentListBinding {
        val view = layoutInflater.inflate(R.layout.activity_top_up_payment, null, false)
        // Updated step by step as each view is found, so the exception names the first missing
        // one.
        var id = R.id.app_bar
        val appBar: View? = ViewBindings.findChildViewById(view, R.id.app_bar)
        if (appBar != null) {
            val header = FilterHeaderBinding.bindBack(appBar)
            val progressView: View? = ViewBindings.findChildViewById(view, R.id.progress_list_bank)
            if (progressView != null) {
                // The progress view must be a ShimmerFrameLayout, or this cast throws.
                val content = ShimmerBinding(progressView as ShimmerFrameLayout, 7)
                id = R.id.rv_top_up_method
                val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_top_up_method)
                if (recyclerView != null) {
                    id = R.id.tv_desc
                    // tv_desc and tv_label are only checked for presence and are not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc) != null) {
                        id = R.id.tv_label
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_label) != null) {
                            return ContentListBinding(view as LinearLayout, header, content, recyclerView)
                        }
                    }
                }
            } else {
                // Reached only when the app bar exists but the shimmer view does not.
                id = R.id.progress_list_bank
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {

    }

    override fun addListener() {
        binding.header.auxView.setOnClickListener {
            backPressed()
        }
    }

    private fun backPressed() {
        super.onBackPressed()
    }
    private fun handleSuccess(bankAccounts: List<Any>) {
        // A new adapter is built on every emission and replaces the previous one, along with its
        // callback.
        mAdapter = MultiTypeAdapter(2, bankAccounts)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // A chosen bank opens its top-up instructions (ActionDispatcher 13).
        mAdapter.setCallback(ActionDispatcher(this, 13))
    }

    override fun addObserve() {
        viewModel.onProgress.observe(this) {
            // Loading shows the shimmer and hides the list. When loading ends, the two swap back.
            binding.content.root.isVisible = it
            binding.recyclerView.isVisible = !it
        }
        viewModel.errorToastMessage.observe(this) { msg ->
            if (msg is Int) {
                toast(getString(msg))
            } else if (msg is String) {
                toast(msg)
            }
        }
        viewModel.paymentMethodsState.observe(this) { handleSuccess(it) }

    }
}
