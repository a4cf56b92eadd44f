/*
 * Shows one help page in a WebView under a title bar. getViewBinding inflates the layout, finds
 * the app bar and then the WebView, and wraps them in a WebContentBinding, or throws naming the
 * first view it could not find. initView sets the title, tunes the WebView and loads the URL of
 * the static selectedSubMenu, so that field must already hold the wanted entry. The back arrow
 * closes the screen. The DataViewModel's progress values go to the loading dialog, and its error
 * codes go to handleFailure.
 */
package com.garnevio.cashtree.ui.main.profile.help.details

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.SubMenuModel
import com.garnevio.cashtree.ui.base.BaseActivity
import app.ui.binding.TitleBarBinding
import app.ui.binding.WebContentBinding
import app.support.DataViewModel

class HelpDetailsActivity : BaseActivity<ViewBinding, ViewModel>() {
    override fun getViewBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_help_details, null, false)
        // Starts as the app bar id, so a missing app bar is the one reported. It changes to
        // wv_help only when the app bar is found but the WebView is not.
        var missingId = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBar != null) {
            val titleBarBinding = TitleBarBinding.bindTitleBar(appBar)
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.wv_help)
            if (webView != null) {
                return WebContentBinding(view as ConstraintLayout, titleBarBinding, webView)
            }
            missingId = R.id.wv_help
        }
        // getResourceName returns the full package:type/entry name, which ends up in the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): ViewModel {
        return ViewModelProvider(this)[DataViewModel::class.java]
    }

    override fun initView() {
        (binding as WebContentBinding).apply {
            contentBinding.tvTitle.text = getString(R.string.label_help_center)
            webView.settings.mediaPlaybackRequiresUserGesture = false
            // Wide viewport together with overview mode lays the page out at its own width and
            // then zooms out so that width fits the screen.
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.setSupportZoom(false)
            webView.settings.builtInZoomControls = false
            webView.settings.displayZoomControls = false
            webView.fitsSystemWindows = true

            // With no selected sub menu there is no URL, so nothing is passed to loadUrl.
            selectedSubMenu?.urlPath?.let { webView.loadUrl(it) }
        }
    }


    override fun addListener() {
        (binding as WebContentBinding).apply {
            contentBinding.ivBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun addObserve() {
        (viewModel as DataViewModel).apply {
            onProgress.observe(this@HelpDetailsActivity) {
                dialog.updateLoading(null, it, false)
            }
            onErrorCode.observe(this@HelpDetailsActivity) { code ->
                handleFailure(code)
            }
        }
    }

    companion object {
        /**
         * Exposed as a plain static field shared by every instance. It keeps its last value until
         * something assigns a new one.
         */
        @JvmField
        var selectedSubMenu: SubMenuModel? = null
    }
}
