package com.garnevio.cashtree.ui.main.profile.help.details

import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.SubMenuModel
import com.garnevio.cashtree.ui.base.BaseActivity
import app.ui.binding.TitleBarBinding
import app.ui.binding.WebContentBinding
import viewmodel.ProviderViewModel

class HelpDetailsActivity : BaseActivity() {
    override fun getViewBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_help_details, null, false)
        // Starts as the app bar ID so a failed first lookup is reported under that name. It is
        // replaced only when the app bar exists but the web view does not.
        var missingId = R.id.app_bar
        val appBar = e_2.r(view, R.id.app_bar)
        if (appBar != null) {
            val titleBarBinding = TitleBarBinding.bind(appBar)
            val webView = e_2.r(view, R.id.wv_help) as WebView?
            if (webView != null) {
                return WebContentBinding(view as ConstraintLayout, titleBarBinding, webView)
            }
            missingId = R.id.wv_help
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): ViewModel {
        return ViewModelProvider(this)[ProviderViewModel::class.java]
    }

    override fun initView() {
        getBinding<WebContentBinding>().apply {
            contentBinding.tvTitle.text = getString(R.string.label_help_center)
            webView.settings.mediaPlaybackRequiresUserGesture = false
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.setSupportZoom(false)
            webView.settings.builtInZoomControls = false
            webView.settings.displayZoomControls = false
            webView.fitsSystemWindows = true

            // With no selected sub menu, the safe call gives null, and toString() turns that into
            // the text "null", which is then passed to loadUrl.
            webView.loadUrl(selectedSubMenu?.urlPath.toString())
        }
    }


    override fun addListener() {
        getBinding<WebContentBinding>().apply {
            contentBinding.ivBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun addObserve() {
        (viewModel as ProviderViewModel).apply {
            onProgress.observe(this@HelpDetailsActivity) {
                d_2.B(dialog, it)
            }
            // The same error code posted twice in a row reaches handleFailure only once.
            onErrorCode.distinctUntilChanged().observe(this@HelpDetailsActivity) { code ->
                handleFailure(code)
            }
        }
    }

    companion object {
        /**
         * Shared by every instance of this screen. initView reads it once, so changing it later
         * does not reload an open page.
         */
        var selectedSubMenu: SubMenuModel? = null
    }
}
