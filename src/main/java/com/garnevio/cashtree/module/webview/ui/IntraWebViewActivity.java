package com.garnevio.cashtree.module.webview.ui;

import android.annotation.TargetApi;
import android.content.Intent;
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
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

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
import com.garnevio.cashtree.module.main.ui.InterAdActivity;
import com.garnevio.cashtree.module.main.ui.MainActivity;
import com.garnevio.cashtree.module.webview.presenter.WebPresenter;
import com.garnevio.cashtree.module.webview.presenter.WebPresenterImpl;
import com.garnevio.cashtree.module.webview.view.WebContract;
import com.garnevio.cashtree.prefs.PreferenceUtils;
import com.garnevio.cashtree.util.NetworkUtils;
import com.garnevio.cashtree.util.UrlPrefs;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@ActivityLayout(layoutResId = R.layout.activity_web_view, titleResId = -1)
public class IntraWebViewActivity extends BaseActivity<WebPresenter> implements WebContract {

    private ThreePointLoadingView loadingView;
    private CoordinatorLayout coordinatorLayout;
    private BaseWebView webView;
    private BaseWebChromeClient chromeClient;

    private Map<String, String> headers;
    private String moduleName;

    private HybridBridge hybridBridge;
    private boolean viaMain = false;

    /**
     * Unlike CommonWebViewActivity, the no-title feature is always requested, ahead of
     * super.onCreate, and the bar is always hidden and collapsed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KLog.v("onCreate");
        if (getIntent().hasExtra("title") && !TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            setToolbarTitle(getIntent().getStringExtra("title"));
        }

        moduleName = getIntent().getStringExtra("moduleName");

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getIntent().hasExtra("viaMain")) {
            viaMain = getIntent().getBooleanExtra("viaMain", false);
        }

        super.onCreate(savedInstanceState);
        AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        params.setBehavior(new AppBarLayout.Behavior());
        appBar.setLayoutParams(params);
        appBar.setVisibility(View.GONE);
        appBar.setExpanded(false, false);
    }

    @Override
    protected void initViews() {
        KLog.v("initView");

        loadingView = (ThreePointLoadingView) findViewById(R.id.tpl_view);
        loadingView.setOnClickListener(this);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);

        webView = (BaseWebView) findViewById(R.id.intra_web_view);

        hybridBridge = new HybridBridge(IntraWebViewActivity.this, webView);

        // Cookies are cleared and the mmses cookie is set for the base URL, as in
        // CommonWebViewActivity.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
        cookieManager.setCookie(PreferenceUtils.getBaseUrl(4), "mmses=" + PreferenceUtils.getString("mmses") + "; path=/; domain=.rewardapp.example");

        IntraWebClient webClient = new IntraWebClient();
        webView.setWebViewClient(webClient);
        chromeClient = new BaseWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);

        // Network-first loading is used only when UrlPrefs.shouldLoadDefault allows it and a
        // network is available. Otherwise cached copies are preferred even when stale, so a module
        // can open offline. onPageFinished switches back to LOAD_DEFAULT after the first page.
        WebSettings settings = webView.getSettings();
        if (UrlPrefs.shouldLoadDefault(moduleName) && NetworkUtils.isNetworkAvailable(this)) {
            KLog.v("IntraWeb", "LOAD_DEFAULT : " + UrlPrefs.getCached(moduleName));
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            KLog.v("IntraWeb", "LOAD_CACHE_ELSE_NETWORK : " + UrlPrefs.getCached(moduleName));
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        headers = new HashMap<>();
        headers.put("Accept-Language", Locale.getDefault().toString());

        presenter = new WebPresenterImpl(this);
    }

    @Override
    public void release() {
        loadingView.startLoading();
    }

    @Override
    public void pause() {
        loadingView.stopLoading();
    }

    /**
     * Loads the module's URL with the Accept-Language header; later loads carry no headers.
     */
    @Override
    public void setupToolbar() {

        webView.loadUrl(UrlPrefs.getUrl(moduleName), headers);
    }

    /**
     * There is no empty check here; both callers skip empty URLs first. Unlike
     * CommonWebViewActivity, no url field is tracked, and open.in.web starts a new screen instead
     * of loading in place.
     */
    private void handleUrl(String url) {
        if (!AppUtils.isHandledByApp(IntraWebViewActivity.this, url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                webView.requestFocus();
                webView.loadUrl(url);
            } else if (url.startsWith("cashtree://link")) {
                Uri uri = Uri.parse(url);
                String linkPage = uri.getQueryParameter("page");
                // "interstitial" is matched ignoring case. A missing type falls back to
                // AppUtils.getInterstitialType(""), and this screen stays open. Any other page
                // value is saved as the link page and the screen closes, starting MainActivity
                // unless viaMain is set.
                if ("interstitial".equalsIgnoreCase(linkPage)) {
                    String type = uri.getQueryParameter("type");
                    type = TextUtils.isEmpty(type) ? AppUtils.getInterstitialType("") : type;

                    openInterstitial(type);
                } else {
                    UserSettings settings = DatabaseManager.getInstance().getSettings(true);
                    settings.setLinkPage(linkPage);
                    DatabaseManager.getInstance().saveSettings(settings);
                    if (!viaMain) {
                        Intent intent = new Intent(IntraWebViewActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                    finish();
                }
            } else if (url.startsWith("cashtree://close")) {
                finish();
            } else if (url.startsWith("cashtree://web")) {
                url = url.replace("cashtree://web", String.format("%s%s", PreferenceUtils.getBaseUrl(4), "/app"));
                webView.requestFocus();
                webView.loadUrl(url);
            } else if (url.startsWith("cashtree://open.in.web")) {
                Uri uri = Uri.parse(url);
                String target = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(target)) {
                    // The full query parameter must equal "1", ignoring case, to request the
                    // full-size mode.
                    AppUtils.openInWebView(IntraWebViewActivity.this, target, "1".equalsIgnoreCase(uri.getQueryParameter("full")));
                }
            }
        }
    }

    /**
     * Both overrides always return true, so every navigation goes through HybridBridge or
     * handleUrl.
     */
    private class IntraWebClient extends BaseWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            KLog.v("IntraWeb", "IntraWeb shouldOverrideUrlLoading : " + url);
            // This runs before the empty check, so even an empty URL turns the loading view on.
            loadingView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {

                if(hybridBridge.shouldOverrideUrlLoading(url)) {
                    return true;
                }

                if (url.contains("http")) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                handleUrl(url);
            }
            return true;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri newUrl = request.getUrl();
            KLog.v("IntraWeb", "IntraWeb shouldOverrideUrlLoading : " + newUrl);
            if (newUrl != null) {
                String url = newUrl.toString();
                if(hybridBridge.shouldOverrideUrlLoading(url)) {
                    return true;
                }

                if (newUrl.getScheme().contains("http")) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                handleUrl(url);
            }

            return true;
        }

        /**
         * The cache mode is restored so later navigations follow normal HTTP cache rules. The URL
         * is saved only when a cached value already exists and the finished URL equals the module
         * URL ignoring case, so a module with no cached value is not recorded here.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            KLog.v("IntraWeb", "IntraWeb onPageFinished : " + url);
            loadingView.setVisibility(View.GONE);

            if (webView != null && webView.getSettings() != null) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            }

            if (!TextUtils.isEmpty(UrlPrefs.getCached(moduleName)) && url.equalsIgnoreCase(UrlPrefs.getUrl(moduleName))) {
                UrlPrefs.saveCached(moduleName, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            KLog.v("BaseWebViewClient", "BaseWebViewClient onReceivedError : [" + errorCode + "] " + description);
            view.loadUrl("file:///android_asset/www/500.html");
        }
    }

    /**
     * Same back rule as CommonWebViewActivity: history is used only for http(s) pages; otherwise
     * the keyboard is hidden and the screen finishes.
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
    public void finish() {
        super.finish();
    }

    /**
     * Only hides the loading view; unlike CommonWebViewActivity, this screen stays open when the
     * user leaves it.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Detaches and destroys the WebView; unlike CommonWebViewActivity, the process is not exited.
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

        super.onDestroy();
    }

    /**
     * Started with FLAG_ACTIVITY_NEW_TASK and the type as the "interstitial" extra; this activity
     * is not finished.
     */
    private void openInterstitial(String type) {
        Intent intent = new Intent(this, InterAdActivity.class);
        intent.putExtra("interstitial", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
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

    @Override
    protected void onStop() {
        super.onStop();
    }
}
