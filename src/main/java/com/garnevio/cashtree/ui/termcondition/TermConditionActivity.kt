/*
 * Shows either the terms-and-conditions page or the privacy page in a WebView, chosen by a
 * ViewTypeTerm intent extra. initView posts the chosen page URL to the view model's termConfig,
 * records a page view and sets the WebView options. The observer set up in addObserve is what
 * loads each posted URL. The base URL comes from a system property, with a fixed default when it
 * is unset.
 */
package com.garnevio.cashtree.ui.termcondition

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import logging.Logger2
import app.ui.binding.ConstraintWebViewBinding
import app.ui.binding.TitleBarBinding
import viewterm.TermViewModel
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.ViewTypeTerm
import com.garnevio.cashtree.ui.base.BaseActivity

class TermConditionActivity : BaseActivity<ConstraintWebViewBinding, TermViewModel>() {

    private val viewTypeTerm: ViewTypeTerm by lazy {
        // Read once, on first use; the cast throws if the extra is missing or is not a
        // ViewTypeTerm, so callers must always put it under this key.
        intent.getSerializableExtra("TermCondition.ExtraViewTypeTerm") as ViewTypeTerm
    }

    override fun getViewBinding(): ConstraintWebViewBinding {
        // Inflates without a parent, then looks up the app bar first and the WebView second;
        // missingId tracks whichever lookup failed, so the exception names it. Example: an app bar
        // with no wv_term_condition gives an error naming wv_term_condition.
        val view = layoutInflater.inflate(R.layout.activity_term_and_condition, null, false)
        var missingId = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBar != null) {
            val titleBar = TitleBarBinding.bindTitleBar(appBar)
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.wv_term_condition)
            if (webView != null) {
                return ConstraintWebViewBinding(view as ConstraintLayout, titleBar, webView)
            }
            missingId = R.id.wv_term_condition
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): TermViewModel {
        return ViewModelProvider(this)[TermViewModel::class.java]
    }

    override fun initView() {
        // Any value other than TERM_CONDITION falls through to the privacy page.
        when (viewTypeTerm) {
            ViewTypeTerm.TERM_CONDITION -> {
                Logger2.log(2, viewModel.tag, "")
                // Setting termConfig does not load the page here. The observer registered in
                // addObserve calls loadUrl on each new value; posted, so it arrives after that.
                viewModel.termConfig.postValue(
                    System.getProperty("cashtree.api.url", "https://api-live.service.example/") + "api/webview/page/term-condition")
            }
            else -> viewModel.termConfig.postValue(
                System.getProperty("cashtree.api.url", "https://api-live.service.example/") + "api/webview/page/privacy-police")
        }

        // Uses the same split as above, so the tracked page name matches the page that is loaded.
        when(viewTypeTerm){
            ViewTypeTerm.TERM_CONDITION -> mixpanel.trackPageView("Term & Conditions")
            else -> mixpanel.trackPageView("Privacy Policy")
        }


        binding.includedHeader.apply {
            binding.webView.apply {
                settings.mediaPlaybackRequiresUserGesture = false

                // A wide viewport with overview mode fits the page to the screen width, and every
                // zoom option is turned off.
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.setSupportZoom(false)
                settings.builtInZoomControls = false
                settings.displayZoomControls = false
                fitsSystemWindows = true
            }
        }
    }

    override fun addObserve() {
        // Every new value in termConfig reloads the WebView; the value is cast to String before
        // loading.
        viewModel.termConfig.observe(this) { termConditionUrl ->
            binding.webView.loadUrl(termConditionUrl as String)
        }
    }

    override fun addListener() {
        binding.includedHeader.apply {
            // The back icon only closes this screen.
            ivBack.setOnClickListener {
                finish()
            }
        }

    }

    companion object {
        const val defaultCode = 0
    }


}
