package com.garnevio.cashtree.module.webview.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.socks.library.KLog;
import com.elbelor.sdk.HybridBridge;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.base.BaseWebChromeClient;
import com.garnevio.cashtree.base.BaseWebView;
import com.garnevio.cashtree.base.BaseWebViewClient;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.DatabaseManager;
import com.garnevio.cashtree.database.UserSettings;
import com.garnevio.cashtree.module.main.ui.MainActivity;
import com.garnevio.cashtree.module.webview.presenter.WebPresenter;
import com.garnevio.cashtree.module.webview.presenter.WebPresenterImpl;
import com.garnevio.cashtree.module.webview.view.WebContract;
import com.garnevio.cashtree.prefs.PreferenceUtils;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@ActivityLayout(layoutResId = R.layout.activity_web_view, titleResId = R.string.app_name_str)
public class CommonWebViewActivity extends BaseActivity<WebPresenter> implements WebContract {

    /**
     * Used only by the pre-Lollipop branch of onActivityResult, which hands the chosen Uri to it
     * and then drops it.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Holds the WebView's pending file-chooser callback between onShowFileChooser and
     * onActivityResult; each callback is answered once and then cleared.
     */
    public ValueCallback<Uri[]> filePathCallback;

    private ThreePointLoadingView loadingView;
    private BaseWebView webView;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Set when a file chooser is requested and cleared when a result arrives or the launch fails;
     * while it is set, onUserLeaveHint does not close the screen.
     */
    private boolean fileChooserPending;
    private BaseWebChromeClient chromeClient;

    /**
     * Last URL this activity loaded itself; it starts as the "url" extra and is updated by
     * handleUrl.
     */
    private String url;
    /**
     * These headers go only with the first load in setupToolbar; later loadUrl calls send none.
     */
    private Map<String, String> headers;

    private HybridBridge hybridBridge;
    private String adId;
    /**
     * When true, handleUrl and finish skip starting MainActivity.
     */
    private boolean viaMain = false;

    /**
     * OR-ed with the result for each checked URL, so once a matching link is seen it stays true.
     */
    private boolean hasAppsFlyerReferrer = false;

    /**
     * The two literals differ, so the comparison is always false and the second script path is
     * used; onPageFinished prefixes it with the page's own protocol.
     */
    private String injectionHost = "production".equals("development") ? "web.rewardapp.example/static/js/ext/tr.js" : "scdn.rewardapp.example/ext/tr.js";
    /**
     * Limits the withAdmob handling in finish to one run, since finish can be reached from back,
     * leave hint, restore and handleUrl.
     */
    private boolean interstitialShown = false;

    /**
     * Window features have to be requested before a content view is added, so the fullsize extra
     * is read and requestWindowFeature is called ahead of super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        if (getIntent().hasExtra("title") && !TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            setToolbarTitle(getIntent().getStringExtra("title"));
        }

        if (getIntent().hasExtra("adId")) {
            adId = getIntent().getStringExtra("adId");
        }

        if (getIntent().hasExtra("viaMain")) {
            viaMain = getIntent().getBooleanExtra("viaMain", false);
        }

        boolean fullsize = getIntent().getBooleanExtra("fullsize", false);
        if (fullsize) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        super.onCreate(savedInstanceState);
        //hide tool bar if we're full screen
        new ActivityTracker(this).track(ActivityTracker.PAGE_OPEN, 0);
        AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        // In fullsize mode the bar is hidden, collapsed and given scroll flags; otherwise the
        // flags and behaviour are cleared so the bar stays fixed and visible.
        if (fullsize) {
            appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            params.setBehavior(new AppBarLayout.Behavior());
            appBar.setLayoutParams(params);
            appBar.setVisibility(View.GONE);
            appBar.setExpanded(false, false);
        } else {
            appBarParams.setScrollFlags(0);
            params.setBehavior(null);
            appBar.setLayoutParams(params);
            appBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        loadingView = (ThreePointLoadingView) findViewById(R.id.tpl_view);
        loadingView.setOnClickListener(this);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        webView = (BaseWebView) findViewById(R.id.intra_web_view);

        // HybridBridge is bound to the WebView here, and both shouldOverrideUrlLoading overrides
        // consult it first.
        hybridBridge = new HybridBridge(CommonWebViewActivity.this, webView);

        // All cookies are cleared on each open, then the mmses value from preferences is written
        // as a domain-wide cookie for the base URL.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
        cookieManager.setCookie(PreferenceUtils.getBaseUrl(4), "mmses=" + PreferenceUtils.getString("mmses") + "; path=/; domain=.rewardapp.example");

        WebClient webClient = new WebClient();
        webView.setWebViewClient(webClient);
        chromeClient = new ChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        // onPageFinished sets this same mode again after every page.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        headers = new HashMap<>();
        headers.put("Accept-Language", Locale.getDefault().toString());

        presenter = new WebPresenterImpl(this);
    }

    /**
     * WebContract callback that starts the loading animation; pause below stops it.
     */
    @Override
    public void release() {
        loadingView.startLoading();
    }

    @Override
    public void pause() {
        loadingView.stopLoading();
    }

    /**
     * Despite its name, this only issues the first load, using the "url" extra and the
     * Accept-Language header built in initViews.
     */
    @Override
    public void setupToolbar() {

        webView.loadUrl(url, headers);
    }

    /**
     * fileChooserPending is cleared for any result. From Lollipop on, only code 100 (the code
     * onShowFileChooser uses) is answered; parseResult gives null on a cancel, which tells the
     * page no file was picked. Before Lollipop, code 1 delivers data.getData(), or null when data
     * is missing or the result is not RESULT_OK, and any other code shows an upload-failed toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fileChooserPending = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100 && filePathCallback != null) {
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filePathCallback = null;
            }
        } else {
            if (requestCode == 1) {
                if (uploadCallback != null) {
                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
            } else {
                Toast.makeText(getApplicationContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Null or empty URLs are skipped; both WebClient overrides call this before handleUrl.
     */
    private void checkAppsFlyerReferrer(String url) {
        if (!TextUtils.isEmpty(url)) {
            boolean hasReferrer = url.contains("appsflyer.com");
            hasAppsFlyerReferrer |= hasReferrer;
        }
    }

    /**
     * AppUtils.isHandledByApp gets the first chance, then the prefixes are tested in order. A URL
     * that isHandledByApp does not take and no prefix matches is dropped. Because WebClient always
     * returns true, the WebView does not load it either.
     */
    private void handleUrl(String url) {
        if (!TextUtils.isEmpty(url)) {

            if (AppUtils.isHandledByApp(CommonWebViewActivity.this, url)) {
                return;
            }

            if (url.startsWith("http://") || url.startsWith("https://")) {
                webView.requestFocus();
                webView.loadUrl(url);
                this.url = url;
            } else if (url.startsWith("cashtree://link")) {
                Uri uri = Uri.parse(url);
                String linkPage = uri.getQueryParameter("page");
                KLog.v("AppBrowser Progress", "App Link page id : " + linkPage);
                // The link page is saved before finish(); when the withAdmob extra is set,
                // finish() then overwrites it with "interstitial".
                UserSettings settings = DatabaseManager.getInstance().getSettings(true);
                settings.setLinkPage(linkPage);
                DatabaseManager.getInstance().saveSettings(settings);
                if (!viaMain) {
                    Intent intent = new Intent(CommonWebViewActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                finish();
            } else if (url.startsWith("cashtree://close")) {
                finish();
            } else if (url.startsWith("cashtree://web")) {
                url = url.replace("cashtree://web", String.format("%s%s", PreferenceUtils.getBaseUrl(4), "/app"));
                webView.requestFocus();
                webView.loadUrl(url);
                this.url = url;
            } else if (url.startsWith("cashtree://open.in.web")) {
                // Only the url query parameter is loaded, in this same WebView; a missing or empty
                // one leaves the page as it is.
                String target = Uri.parse(url).getQueryParameter("url");
                if (!TextUtils.isEmpty(target)) {
                    webView.requestFocus();
                    webView.loadUrl(target);
                    this.url = target;
                }
            }
        }
    }

    /**
     * With the withAdmob extra set, the first call stores "interstitial" as the link page. Unless
     * viaMain is set, it also brings MainActivity forward with CLEAR_TOP|SINGLE_TOP so an existing
     * instance is reused. Later calls skip this because interstitialShown is set.
     */
    @Override
    public void finish() {
        KLog.v("finish : withAdmob : " + getIntent().getBooleanExtra("withAdmob", false) + " / " + interstitialShown);
        if (getIntent().getBooleanExtra("withAdmob", false) && !interstitialShown) {
            interstitialShown = true;
            UserSettings settings = DatabaseManager.getInstance().getSettings(true);
            settings.setLinkPage("interstitial");
            DatabaseManager.getInstance().saveSettings(settings);
            if (!viaMain) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }

        super.finish();
    }

    /**
     * Runs as a javascript: URL. The window.top check limits it to the top frame, and it appends
     * an async script tag for baseUrl to the document head. A null view is ignored and load
     * exceptions are only printed.
     */
    private void injectScript(WebView view, String baseUrl) {

        KLog.v("AppBrowser Progress", "injectScriptFile");
        String injection = "javascript:if (window.top == window.self) {" +
                "(function(d, u, s) {" +
                "s = d.createElement('script');" +
                "s.type='text/javascript'; " +
                "s.src = u; " +
                "s.async = 1; " +
                "d.getElementsByTagName('head').item(0).appendChild(s);" +
                "})(window.document, '" + baseUrl + "');" +
                "}";

        if (view != null) {
            try {
                view.loadUrl(injection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both overrides always return true, so the WebView never follows a link itself; each
     * navigation is re-issued through handleUrl.
     */
    private class WebClient extends BaseWebViewClient {
        @Override
        // Handle api until level 24
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            KLog.v("CommonWeb", "CommonWeb shouldOverrideUrlLoading : " + url);
            if (!TextUtils.isEmpty(url)) {
                if (hybridBridge.shouldOverrideUrlLoading(url)) {
                    return true;
                }
                if (url.contains("http")) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                checkAppsFlyerReferrer(url);
                handleUrl(url);
            }
            return true;
        }

        /**
         * Same flow as the string version, with the URL taken from the request; a null URL is
         * swallowed.
         */
        @Override
        // Handle api starting level 24 and above
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri newUrl = request.getUrl();
            KLog.v("CommonWeb", "CommonWeb shouldOverrideUrlLoading : " + newUrl);
            if (newUrl != null) {
                String url = newUrl.toString();
                if (hybridBridge.shouldOverrideUrlLoading(url)) {
                    return true;
                }

                if (url.contains("http")) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                checkAppsFlyerReferrer(newUrl.toString());
                handleUrl(newUrl.toString());
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            boolean isSSL = url.startsWith("https://");
            String protocol = isSSL ? "https" : "http";

            String baseUrl = String.format("%s://" + injectionHost + "?mmses=%s", protocol, PreferenceUtils.getString("mmses"));
            if (!TextUtils.isEmpty(adId)) {
                baseUrl += String.format("&adid=%s", adId);
            }
            KLog.v("AppBrowser Progress", "INJECTION_JS_BASE_URL : " + baseUrl);
            if (!isInternalUrl()) {
                injectScript(view, baseUrl);
            }

            super.onPageFinished(view, url);
            KLog.v("CommonWeb", "CommonWeb onPageFinished : " + url);
            loadingView.setVisibility(View.GONE);

            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        /**
         * Any reported error replaces the page with the bundled 500.html asset.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            KLog.v("BaseWebViewClient", "BaseWebViewClient onReceivedError : [" + errorCode + "] " + description);
            view.loadUrl("file:///android_asset/www/500.html");
        }
    }

    private class ChromeClient extends BaseWebChromeClient {

        public ChromeClient(Context ctx) {
            super(ctx);
        }

        /**
         * An unanswered older callback gets null before the new one is stored, so no request is
         * left hanging. Request code 100 must match onActivityResult. If no app can handle the
         * chooser intent, the state is reset, a toast shows and false is returned.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            fileChooserPending = true;
            if (CommonWebViewActivity.this.filePathCallback != null) {
                CommonWebViewActivity.this.filePathCallback.onReceiveValue(null);
                CommonWebViewActivity.this.filePathCallback = null;
            }

            CommonWebViewActivity.this.filePathCallback = filePathCallback;

            Intent intent = fileChooserParams.createIntent();
            try {
                CommonWebViewActivity.this.startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                fileChooserPending = false;
                CommonWebViewActivity.this.filePathCallback = null;
                Toast.makeText(CommonWebViewActivity.this.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;
        }
    }

    /**
     * True only when the current WebView URL has a host containing "ctree" or "cashtree" and no
     * "redir" path segment. For example, a ctree host with path /redir/x gives false, so
     * onPageFinished injects the script. A null or empty URL or host also gives false.
     */
    private boolean isInternalUrl() {
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            Uri uri = Uri.parse(webView.getUrl());
            if (!TextUtils.isEmpty(uri.getHost())) {
                return (uri.getHost().contains("ctree") || uri.getHost().contains("cashtree")) && !uri.getPathSegments().contains("redir");
            } else {
                return false;
            }
        }

        return false;
    }


    /**
     * Closes the screen whenever the user leaves it, except while a file chooser is pending.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        loadingView.setVisibility(View.GONE);

        if (!fileChooserPending) {
            finish();
        }

        KLog.v("AppBrowser Progress", "InAppBrowser onUserLeaveHint");
    }

    /**
     * A recreated instance is closed right after restore instead of being rebuilt.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        finish();
    }

    /**
     * Back steps through history only when the current URL is http(s). With no history, an empty
     * URL or any other scheme, the keyboard is hidden and the screen finishes. A null webView
     * makes back do nothing.
     */
    @Override
    public void onBackPressed() {
        if (webView != null) {
            if (webView.canGoBack()) {
                if (!TextUtils.isEmpty(webView.getUrl())) {
                    if (webView.getUrl().startsWith("http://") || webView.getUrl().startsWith("https://")) {
                        webView.goBack();
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        finish();
                    }
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    finish();
                }
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        chromeClient.release();
        webView.onPause();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The WebView is detached from its parent before destroy. System.exit(0) after super.onDestroy
     * ends the whole app process, not just this screen.
     */
    @Override
    protected void onDestroy() {
        KLog.v("AppBrowser Progress", "AppBrowser onDestroy");
        if (webView != null) {
            coordinatorLayout.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }

        webView = null;
        url = null;
        super.onDestroy();

        System.exit(0);
    }

}
