/*
 * Shows a remote page in a WebView inside a pull-to-refresh layout and routes each link the page
 * tries to open through the fragment itself. initViews builds the views, clears cookies and sets
 * one session cookie, picks a cache mode and then calls loadPage. The pull gesture and onResume
 * load the same default URL with an Accept-Language header. The inner WebView client intercepts
 * navigations and hands them to handleUrl, which loads http(s) addresses in the same WebView or
 * sends custom-scheme links to the activity or to AppUtils helpers. A finished page hides the
 * loading view, and a load error swaps in a bundled error page.
 */
package com.garnevio.cashtree.module.cashplus.ui;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.analytics.HitBuilders;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.socks.library.KLog;
import com.elbelor.sdk.HybridBridge;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseFragment;
import com.garnevio.cashtree.base.BaseWebChromeClient;
import com.garnevio.cashtree.base.BaseWebView;
import com.garnevio.cashtree.base.BaseWebViewClient;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.prefs.PreferenceUtils;
import com.garnevio.cashtree.util.NetworkUtils;
import com.garnevio.cashtree.util.UrlPrefs;
import com.garnevio.cashtree.module.cashplus.presenter.CashPlusPresenter;
import com.garnevio.cashtree.module.cashplus.presenter.CashPlusPresenterImpl;
import com.garnevio.cashtree.module.cashplus.view.CashPlusView;
import com.garnevio.cashtree.module.main.ui.MainActivity;
import com.garnevio.cashtree.widget.SunRefreshView;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@ActivityLayout(layoutResId = R.layout.fragment_web_cash_plus, refreshEnabled = true)
public class CashPlusFragment extends BaseFragment<CashPlusPresenter> implements CashPlusView {

    private BaseWebView webView;
    private BaseWebChromeClient webChromeClient;
    private HybridBridge hybridBridge;
    private ThreePointLoadingView loadingView;

    private TwinklingRefreshLayout refreshLayout3;
    /**
     * Sent only with loads of the default URL from loadPage and onResume; pages loaded through
     * handleUrl go without these headers.
     */
    private Map<String, String> headers;
    private NestedScrollView scrollView;
    /**
     * Key for the UrlPrefs lookups of both the default URL and the saved URL of this page.
     */
    private final String pageKey = "cashplus";

    public CashPlusFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only returns a new fragment with no arguments; all setup happens later in initViews.
     */
    public static CashPlusFragment setupRefresh() {
        CashPlusFragment fragment = new CashPlusFragment();
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        scrollView = (NestedScrollView) view.findViewById(R.id.cash_plus_scroll_view);
        loadingView = (ThreePointLoadingView) view.findViewById(R.id.tpl_view);
        loadingView.setOnClickListener(this);
        refreshLayout3 = (TwinklingRefreshLayout) view.findViewById(R.id.refresh_layout);
        SunRefreshView sunRefreshView = new SunRefreshView(getContext());
        refreshLayout3.setHeaderView(sunRefreshView);
        // Load-more is turned off here and again on each refresh, so only the pull-down header is
        // active.
        refreshLayout3.setEnableLoadmore(false);
        refreshLayout3.setOverScrollRefreshShow(false);
        refreshLayout3.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                refreshLayout3.setEnableLoadmore(false);
                loadPage();
                // The header is closed after a fixed 1000 ms whether or not the page has finished,
                // so a slow load goes on behind a closed header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);

                if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                    ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Cash+").setAction("Refresh").build());
                }
            }
        });
        webView = (BaseWebView) view.findViewById(R.id.cash_plus_webView);
        hybridBridge = new HybridBridge(getActivity(), webView);
        CashPlusWebViewClient webViewClient = new CashPlusWebViewClient();
        webView.setWebViewClient(webViewClient);
        webChromeClient = new BaseWebChromeClient(getContext());
        webView.setWebChromeClient(webChromeClient);

        // Cookies are cleared before the session cookie is set, so the mmses value read from
        // preferences is the one set here; versions before Lollipop use the older removeAllCookie
        // call.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
        cookieManager.setCookie(PreferenceUtils.getServerUrl(4),
                "mmses=" + PreferenceUtils.getString("mmses") + "; path=/; domain=" + ".rewardapp.example");

        WebSettings settings = webView.getSettings();
        // With a saved URL and a network, normal caching is used; on a first run or offline,
        // LOAD_CACHE_ELSE_NETWORK prefers any cached copy, even a stale one, and onPageFinished
        // later switches back to LOAD_DEFAULT.
        if (UrlPrefs.hasUrl(pageKey) && NetworkUtils.isNetworkAvailable(getContext())) {
            //LOAD_DEFAULT，If the cache is not expired, then use cache, otherwise to get data from web
            KLog.v("CashPlus", "LOAD_DEFAULT : " + UrlPrefs.getSavedUrl(pageKey));
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            KLog.v("CashPlus", "LOAD_CACHE_ELSE_NETWORK : " + UrlPrefs.getSavedUrl(pageKey));
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        headers = new HashMap<>();
        // Locale.toString gives forms such as "en_US", with an underscore, and that string is sent
        // as is.
        headers.put("Accept-Language", Locale.getDefault().toString());

        presenter = new CashPlusPresenterImpl(this);

        loadPage();
    }

    /**
     * Does nothing once onDestroy has set webView to null.
     */
    public void loadPage() {
        if (webView != null) {
            webView.loadUrl(UrlPrefs.getDefaultUrl(pageKey), headers);
        }
    }

    private class CashPlusWebViewClient extends BaseWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            KLog.v("IntraWeb", "IntraWeb shouldOverrideUrlLoading : " + url);
            if (!TextUtils.isEmpty(url)) {
                if (hybridBridge.shouldOverrideUrlLoading(url) || !AppUtils.isValidUrl(url)) {
                    KLog.v("return hybridBridge1");
                    return true;
                }
                // Shown for any URL containing "http" anywhere, including custom links that carry
                // one in a query parameter; it is hidden again in onPageFinished or, for the link
                // case, in handleUrl.
                if (url.contains("http")) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                handleUrl(url);
            }
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            KLog.v("IntraWeb", "IntraWeb shouldOverrideUrlLoading : " + uri);
            if (uri != null) {
                String url = uri.toString();

                if (hybridBridge.shouldOverrideUrlLoading(url) || !AppUtils.isValidUrl(url)) {
                    KLog.v("return hybridBridge2");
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
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            KLog.v("CashPlus", "CashPlus onPageFinished : " + url);

            loadingView.setVisibility(View.GONE);
            // After any page finishes, cache mode returns to LOAD_DEFAULT so later loads
            // revalidate even if initViews chose cache-first.
            if (webView != null && webView.getSettings() != null) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            }

            if (AppUtils.isValidUrl(url)){
                KLog.v("CashPlus validUrl : "+ url);
                // The saved URL is written only when none is stored yet and the finished URL
                // equals the default URL, ignoring case.
                if (TextUtils.isEmpty(UrlPrefs.getSavedUrl(pageKey)) && url.equalsIgnoreCase(UrlPrefs.getDefaultUrl(pageKey)))
                    UrlPrefs.saveUrl(pageKey, url);
            } else {
                KLog.v("CashPlus invalidUrl : "+ url);

                // When the finished URL fails the validity check, the app cache directory and both
                // WebView database files are deleted.
                AppUtils.deleteDir(App.getInstance().getCacheDir());
                App.getInstance().deleteDatabase("webview.db");
                App.getInstance().deleteDatabase("webviewCache.db");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            KLog.v("BaseWebViewClient", "BaseWebViewClient onReceivedError : [" + errorCode + "] " + description);
            // Lets the bundled error page fill the scroll view's height; the asset page replaces
            // the failing page in the same WebView.
            scrollView.setFillViewport(true);
            view.loadUrl("file:///android_asset/www/500_s.html");
        }
    }

    private void handleUrl(String url) {
        // AppUtils.openApp gets the first chance; when it returns true nothing else is done, and
        // URLs matching none of the prefixes below are ignored.
        if (AppUtils.openApp(getContext(), url))
            return;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            webView.requestFocus();
            // Loaded without the Accept-Language headers used for the default page.
            webView.loadUrl(url);
        } else if (url.startsWith("rewardapp://link")) {
            // The page parameter and the whole URI go to navigateTo; the cast requires the hosting
            // activity to be MainActivity, or a ClassCastException is thrown.
            String page = Uri.parse(url).getQueryParameter("page");
            ((MainActivity) getContext()).navigateTo(page, Uri.parse(url));
            // Hidden here because no page load follows to fire onPageFinished.
            loadingView.setVisibility(View.GONE);
        } else if (url.startsWith("rewardapp://web")) {
            AppUtils.openInWebView(getContext(), url);
        } else if (url.startsWith("rewardapp://open.in.web")) {
            Uri uri = Uri.parse(url);
            // For a link with full=TRUE the match ignores case, so isFullScreen becomes true; a
            // missing or other value leaves it false.
            String param = uri.getQueryParameter("full");
            boolean isFullScreen = false;
            if (!TextUtils.isEmpty(param))
                isFullScreen = (param.equalsIgnoreCase("1") || param.equalsIgnoreCase("true"));
            // The url variable now holds the url query parameter, which is null when the link has
            // none.
            url = uri.getQueryParameter("url");
            AppUtils.openInWeb(getContext(), url, isFullScreen);
        }
    }

    @Override
    public void release() {
        // The CashPlusView callbacks only start and stop the loading animation.
        loadingView.start();
    }

    @Override
    public void pause() {
        loadingView.stop();
    }

    @Override
    public void onStop() {
        KLog.v("Cashplus onStop");
        super.onStop();
    }

    @Override
    public void onPause() {
        KLog.v("Cashplus onPause");
        super.onPause();
        // The chrome client and the WebView are paused along with the fragment, and the loading
        // view is hidden so it is not still showing on return.
        webChromeClient.onPause();
        webView.onPause();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        KLog.v("onResume : " + webView.getUrl());
        super.onResume();
        webView.onResume();
        loadingView.setVisibility(View.GONE);
        // The default page is loaded again only when AppUtils.networkStatus is 1 and the WebView
        // has no URL yet, for example when the first load never started.
        if (AppUtils.networkStatus == 1 && TextUtils.isEmpty(webView.getUrl())) {
            KLog.v("mWebView.loadUrl : " + UrlPrefs.getDefaultUrl(pageKey));
            webView.loadUrl(UrlPrefs.getDefaultUrl(pageKey), headers);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and the field cleared so later loadPage calls skip it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
