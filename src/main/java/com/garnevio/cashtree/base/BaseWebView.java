package com.garnevio.cashtree.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garnevio.cashtree.common.AppUtils;

public class BaseWebView extends WebView {
    /**
     * Every constructor applies the same settings, so views inflated from XML are configured too.
     */
    public BaseWebView(Context context) {
        super(context);
        configureSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings();
    }

    /**
     * Configure Webview Settings
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void configureSettings() {
        WebSettings webSettings = this.getSettings();

        // Appends the app name, version and package to the default agent, e.g. "<default agent>
        // Cashtree/<version> com.garnevio.cashtree".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Cashtree/" + AppUtils.appVersion + " com.garnevio.cashtree");
        webSettings.setSaveFormData(false);         // 폼 데이터 보존
        webSettings.setJavaScriptEnabled(true);     // Support JavaScript
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        // Enable the database and dom storage APIs.
        webSettings.setDomStorageEnabled(true);     // localStorage, sessionStorage
        webSettings.setDatabaseEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        // Before KitKat the database path has to be set for setDatabaseEnabled to work; later
        // releases ignore this setter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webSettings
                    .setDatabasePath("/data/data/" + this.getContext().getPackageName() + "/databases/");
        }

        /* Support WebView Media Play */
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        // Set wide viewport (e.g a large desktop viewport), even if there is no viewport meta tag
        webSettings.setUseWideViewPort(true);
        // This will scale the width to-fit
        webSettings.setLoadWithOverviewMode(true);
        // Set the layout algorithm to something fairly common.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // A scale of 1 percent is below any usable zoom. With wide viewport and overview mode, the
        // page then starts fitted to the screen width.
        setInitialScale(1);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setGeolocationEnabled(true);

        // setRenderPriority is deprecated from API 18 and has no effect there, so it is called
        // only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        setVerticalScrollbarOverlay(true);
    }
}
