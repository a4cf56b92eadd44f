/*
 * Opens the email-support web page in a WebView and passes the user's uid and phone number as
 * query parameters. getViewBinding builds the binding by hand and fails fast on a missing view.
 * initView sets a fixed title and the WebView options, then loads the page straight away, so
 * addObserve has nothing to register.
 */
package com.garnevio.cashtree.ui.webview

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import app.ui.binding.TitleBarBinding
import app.ui.binding.WebPageBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.MainViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AskViaEmailActivity : BaseActivity<WebPageBinding, MainViewModel>(), KoinComponent {

    override fun getViewBinding(): WebPageBinding {
        // Looks up the app bar and then the WebView; missingId holds the id of the first one not
        // found, and the thrown error names it.
        val view = layoutInflater.inflate(R.layout.activity_ask_via_email, null, false)
        var missingId = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBar != null) {
            val titleBar = TitleBarBinding.bindTitleBar(appBar)
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
            if (webView != null) {
                return WebPageBinding(view as LinearLayout, titleBar, webView)
            }
            missingId = R.id.web_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Resolved through Koin when the activity is constructed. initView casts it to
     * SessionPreferences, so the bound instance must be of that type or the cast throws.
     */
    private val userSession: ResourceManager = get()

    override fun getViewModelClass(): MainViewModel {
        return ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = "Tanya via Email"
        binding.webView.apply {
            settings.mediaPlaybackRequiresUserGesture = false

            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            fitsSystemWindows = true

            // The uid falls back to an empty string when none is stored.
            val session = userSession as SessionPreferences
            val uid = session.preferences.getString("uid", "")
            val phone = session.getPhoneNumber()
            // Both values go through Uri.encode, so characters such as + or & stay inside their
            // own parameter. Example: "+62 81" becomes "%2B62%2081".
            loadUrl(System.getProperty("cashtree.api.url", "https://api-live.service.example/") + "api/webview/page/email?uid=${Uri.encode(uid)}&phone=${Uri.encode(phone)}")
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
