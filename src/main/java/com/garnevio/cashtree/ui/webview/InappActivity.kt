/*
 * Shows any page given by the "url" intent extra in a WebView with JavaScript enabled. The title
 * bar text comes from the "title" query parameter of that same URL. The binding is built by hand
 * and fails fast on a missing view. initView does all of the loading, so there is nothing to
 * observe.
 */
package com.garnevio.cashtree.ui.webview

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.binding.TitleBarBinding
import app.ui.binding.WebPanelBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.MainViewModel

class InappActivity : BaseActivity<WebPanelBinding, MainViewModel>() {

    /**
     * Null when the extra is absent. In that case the title stays blank and no page is loaded.
     */
    private val url by lazy {
        intent.getStringExtra("url")
    }

    override fun getViewBinding(): WebPanelBinding {
        val view = layoutInflater.inflate(R.layout.activity_inapp, null, false)
        // missingId starts at the app bar id and switches to wv_inapp only once the app bar has
        // been found, so the error always names the first view that is missing.
        var missingId = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBar != null) {
            val titleBar = TitleBarBinding.bindTitleBar(appBar)
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.wv_inapp)
            if (webView != null) {
                return WebPanelBinding(view as ConstraintLayout, titleBar, webView)
            }
            missingId = R.id.wv_inapp
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): MainViewModel {
        return ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun initView() {

        val v = url?.let { Uri.parse(it) }
        val title = v?.getQueryParameter("title")
        if (title.isNullOrEmpty()) {
            binding.titleBar.tvTitle.text = ""
        } else {
            binding.titleBar.tvTitle.text = title
        }

        binding.webView.apply {
            // JavaScript is turned on here, unlike on the terms and email screens.
            settings.javaScriptEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false

            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            fitsSystemWindows = true
            // The qualifier is needed because inside apply a plain url would refer to the
            // WebView's own url property, not to the intent extra.
            this@InappActivity.url?.let { loadUrl(it) }

        }
    }

    override fun addObserve() {

    }

    override fun addListener() {
        binding.titleBar.apply {
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
