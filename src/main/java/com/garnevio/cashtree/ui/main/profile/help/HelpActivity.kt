/*
 * Shows the help list. `initView` tracks the page view, attaches a single adapter to the
 * RecyclerView and asks `HelpViewModel` to load. Observers in `addObserve` swap the spinner and
 * the list while loading, pass failures to `handleFailure`, and replace the adapter's items with
 * each loaded list. The back icon closes the screen, and the email entry goes to
 * `HelpClickListener`.
 */
package com.garnevio.cashtree.ui.main.profile.help

import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.support.HelpClickListener
import app.ui.MixpanelTracker
import com.garnevio.cashtree.R
import com.garnevio.cashtree.databinding.ActivityHelpBinding
import com.garnevio.cashtree.ui.base.BaseActivity
import logging.Logger2
import premium.HelpMenuAdapter

class HelpActivity : BaseActivity<ViewBinding, ViewModel>() {

    /**
     * There is one adapter for the activity's whole life. Each `dataContent` update refills its
     * items in place.
     */
    private val adapter = HelpMenuAdapter(1)

    override fun initView() {
        Logger2.log(2, tag, "")

        MixpanelTracker.trackPageView(mixpanel, "Help")

        (binding as ActivityHelpBinding).rvHelp.apply {
            layoutManager = LinearLayoutManager(this@HelpActivity)
            // The qualifier is needed because, inside `apply`, a bare `adapter` refers to the
            // RecyclerView's own property.
            adapter = this@HelpActivity.adapter
        }

        (viewModel as HelpViewModel).getHelp()
    }

    override fun addListener() {
        with(binding as ActivityHelpBinding) {
            (appBar.auxView as ImageView).setOnClickListener {
                finish()
            }
            menuAskViaEmail.setOnClickListener(HelpClickListener(this@HelpActivity, 1))
        }
    }

    override fun addObserve() {
        with(viewModel as HelpViewModel) {
            // True shows the spinner and hides the list, and false does the reverse.
            onProgress.observe(this@HelpActivity) { onProgress ->
                (binding as ActivityHelpBinding).progressHelp.root.isVisible = onProgress
                (binding as ActivityHelpBinding).rvHelp.isGone = onProgress
            }
            onErrorCode.observe(this@HelpActivity) { failure -> handleFailure(failure) }
            dataContent.observe(this@HelpActivity) { items ->
                if (items != null) {
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    // The whole list is replaced, so the whole view is refreshed.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getViewModelClass(): ViewModel {
        // Scoped to this activity, so the same instance survives configuration changes.
        return ViewModelProvider(this).get(HelpViewModel::class.java)
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityHelpBinding.inflate(layoutInflater)
    }

}
