/*
 * Hosts a WebView for the pulsa page. Its URL comes from UrlPrefs under the key "pulsa", and each
 * load carries an Accept-Language header and a session cookie read from preferences. initViews
 * wires pull-to-refresh, the web clients, cookies, cache mode and two RxBus subscriptions, creates
 * the presenter and then loads the page. A pending "pulsa_buying_success" value is appended once
 * as a URL fragment and then cleared, and purchase results from the bus reload the page with
 * #success or #fail. Every navigation passes through the hybrid bridge first and is otherwise
 * routed by handleUrl. onDestroy destroys the WebView and unregisters both subscriptions.
 */
package com.garnevio.cashtree.module.pulsa.ui;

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
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.util.UrlPrefs;
import com.garnevio.cashtree.module.main.ui.MainActivity;
import com.garnevio.cashtree.module.pulsa.presenter.PulsaWebPresenter;
import com.garnevio.cashtree.module.pulsa.presenter.PulsaWebPresenterImpl;
import com.garnevio.cashtree.module.pulsa.view.PulsaWebView;
import com.garnevio.cashtree.widget.SunRefreshView;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

@ActivityLayout(layoutResId = R.layout.fragment_web_pulsa, refreshEnabled = true)
public class PulsaWebFragment extends BaseFragment<PulsaWebPresenter> implements PulsaWebView {

    private ThreePointLoadingView loadingView;
    private TwinklingRefreshLayout refreshLayout6;

    private NestedScrollView scrollView;

    private BaseWebView webView;
    private BaseWebChromeClient webChromeClient;
    /**
     * Kept as fields so onDestroy can unregister exactly these streams from RxBus.
     */
    private Observable<Boolean> buyResultSubscription;
    private Observable<String> phoneNumberSubscription;
    private HybridBridge hybridBridge;

    /**
     * Key used for every UrlPrefs lookup of this page's URL, and the log tag for cache decisions.
     */
    private final String pageName = "pulsa";

    public PulsaWebFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Factory that takes no arguments and only returns a new instance.
     */
    public static PulsaWebFragment setupRefresh() {
        return new PulsaWebFragment();
    }

    @Override
    protected void initViews(View view) {

        scrollView = view.findViewById(R.id.pulsa_web_scroll_view);

        // loadingView
        loadingView = view.findViewById(R.id.tpl_view);
        loadingView.setOnClickListener(this);

        refreshLayout6 = view.findViewById(R.id.refresh_layout);
        SunRefreshView headerView6 = new SunRefreshView(getContext());
        refreshLayout6.setHeaderView(headerView6);
        refreshLayout6.setEnableLoadmore(false);
        refreshLayout6.setOverScrollRefreshShow(false);
        refreshLayout6.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                refreshLayout6.setEnableLoadmore(false);
                // Reloads the computed URL and then closes the header after a fixed 1000 ms,
                // whether or not the page has finished.
                loadCurrentUrl();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });

        // webView
        webView = view.findViewById(R.id.pulsa_webView);
        // The bridge is consulted first in both shouldOverrideUrlLoading overloads. When it
        // handles a URL, nothing else runs.
        hybridBridge = new HybridBridge(getActivity(), webView);

        PulsaWebViewClient pulsaWebViewClient = new PulsaWebViewClient();

        webView.setWebViewClient(pulsaWebViewClient);
        webChromeClient = new BaseWebChromeClient(getContext());
        webView.setWebChromeClient(webChromeClient);

        // Existing cookies are wiped before the session cookie is set, so only the current session
        // value is sent to the page URL.
        CookieManager cookieManager = CookieManager.getInstance();
        //1.首先要设置该true
        cookieManager.setAcceptCookie(true);
        //2.移除可能出现的copies
        if (Build.VERSION.SDK_INT >= 21) {
            // API 21 and later use removeAllCookies with no callback; older versions fall back to
            // removeAllCookie.
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
        //3.设置新值
        cookieManager.setCookie(PreferenceUtils.getUrl(4),
                "mmses=" + PreferenceUtils.getValue("mmses") + "; path=/; domain=.app-domain.example");

        WebSettings settings = webView.getSettings();

        // The network-first cache mode is used only when UrlPrefs asks for a reload and the device
        // is connected; otherwise cache-first is used. onPageFinished switches to LOAD_DEFAULT
        // after any page finishes, so this choice affects only the first load.
        if (UrlPrefs.needsReload(pageName) && NetworkUtils.isConnected(getContext())) {
            KLog.v(pageName, "LOAD_DEFAULT : " + UrlPrefs.getSavedUrl(pageName));
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            KLog.v(pageName, "LOAD_CACHE_ELSE_NETWORK : " + UrlPrefs.getSavedUrl(pageName));
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        buyResultSubscription = RxBus.getInstance().register("pulsa_buy_result_received", Boolean.class);
        buyResultSubscription.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean status) {
                // A true result loads, for example, the page URL plus "#success", and false loads
                // it plus "#fail".
                String state = status ? "#success" : "#fail";
                String url = String.format("%s%s", UrlPrefs.getUrl(pageName), state);
                KLog.v("pulsa_buy_result_received url : " + url);

                webView.loadUrl(url, headers);

                // 清除buying status
                if (PrefsStore.contains("pulsa_buying_success")) {
                    PrefsStore.putString("pulsa_buying_success", "");
                    PrefsStore.remove("pulsa_buying_success");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });

        phoneNumberSubscription = RxBus.getInstance().register("update_phone_number", String.class);
        phoneNumberSubscription.subscribe(new Action1<String>() {
            @Override
            public void call(String status) {
                // The event payload is not read. Any "update_phone_number" event makes the
                // presenter refresh.
                presenter.refreshPhoneNumber();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });

        // Headers are built before the first loadCurrentUrl below, so that initial load already
        // sends Accept-Language.
        headers = new HashMap<>();
        headers.put("Accept-Language", Locale.getDefault().toString());

        presenter = new PulsaWebPresenterImpl(this);

        loadCurrentUrl();
    }

    private Map<String, String> headers;

    /**
     * Does nothing once onDestroy has cleared webView.
     */
    public void loadCurrentUrl() {
        if (webView != null) {
            String url = getCurrentUrl();
            webView.loadUrl(url, headers);
        }
    }

    /**
     * One-shot: a stored value "abc" makes the result the page URL plus "#abc" and then clears it,
     * so the next call returns the plain URL.
     */
    private String getCurrentUrl() {
        String currentUrl = UrlPrefs.getUrl(pageName);

        if (PrefsStore.contains("pulsa_buying_success") && !TextUtils.isEmpty(PrefsStore.getString("pulsa_buying_success"))) {
            currentUrl = String.format("%s#%s", currentUrl, PrefsStore.getString("pulsa_buying_success"));
            PrefsStore.putString("pulsa_buying_success", "");
            PrefsStore.remove("pulsa_buying_success");
        }
        KLog.v("getCurrentUrl : " + currentUrl);
        return currentUrl;
    }

    private void handleUrl(String urlStr) {
        boolean handled = AppUtils.interceptUrl(getContext(), urlStr);

        if (handled) {
           return;
        }

        if (urlStr.startsWith("http://") || urlStr.startsWith("https://")) {
            webView.requestFocus();
            webView.loadUrl(urlStr);
        } else if (urlStr.startsWith("cashtree://link")) {
            MainActivity activity = (MainActivity) getContext();
            Uri uri = Uri.parse(urlStr);
            activity.navigateTo(uri.getQueryParameter("page"), uri);
            // No page load follows an in-app navigation, so the loading overlay that may have been
            // shown is hidden here.
            loadingView.setVisibility(View.GONE);
        } else if (urlStr.startsWith("cashtree://web")) {
            AppUtils.openWebPage(getContext(), urlStr);
        } else if (urlStr.startsWith("cashtree://open.in.web")) {
            Uri uri = Uri.parse(urlStr);
            String full = uri.getQueryParameter("full");
            // Full screen only when "full" is "1" or "true" in any letter case. A missing or other
            // value gives a normal window.
            boolean fullScreen = !TextUtils.isEmpty(full)
                    && (full.equalsIgnoreCase("1") || full.equalsIgnoreCase("true"));
            String startUrl = uri.getQueryParameter("url");
            AppUtils.openInWeb(getContext(), startUrl, fullScreen);
        }
    }

    @Override
    public void updateWebView() {
        // Undoes the fill set by onReceivedError. An http(s) page is reloaded in place. An empty
        // or other URL, such as the local error page, gets a fresh computed URL instead.
        scrollView.setFillViewport(false);

        if (webView != null && !TextUtils.isEmpty(webView.getUrl()) && (webView.getUrl().startsWith("http://") || webView.getUrl().startsWith("https://"))) {
            KLog.v("updateWebView1");
            webView.reload();
        } else {
            KLog.v("updateWebView2");
            loadCurrentUrl();
        }
    }

    @Override
    public void release() {
        loadingView.start();
    }

    @Override
    public void pause() {
        loadingView.stop();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the chrome client and the WebView together and hides the overlay, which onResume
        // also hides.
        webChromeClient.pause();
        webView.onPause();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        KLog.v("onResume : " + webView.getUrl());
        super.onResume();

        webView.onResume();
        loadingView.setVisibility(View.GONE);

        // When AppUtils.pageState is 3 and the WebView has loaded nothing yet, the page is loaded
        // through getCurrentUrl, which may consume a pending buying value.
        if (AppUtils.pageState == 3) {
            if (TextUtils.isEmpty(webView.getUrl())) {
                KLog.v("mWebView.loadUrl : " + UrlPrefs.getUrl(pageName));
                webView.loadUrl(getCurrentUrl(), headers);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        // webView is set to null after destroy, so loadCurrentUrl and the client callbacks' null
        // checks skip it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        if (buyResultSubscription != null) {
            RxBus.getInstance().unregister("pulsa_buy_result_received", buyResultSubscription);
        }

        if (phoneNumberSubscription != null) {
            RxBus.getInstance().unregister("update_phone_number", phoneNumberSubscription);
        }

        super.onDestroy();
    }

    /**
     * Both URL overloads always return true, so the WebView never navigates by itself. Every link
     * goes through the bridge or handleUrl, which loads http(s) itself.
     */
    private class PulsaWebViewClient extends BaseWebViewClient {

        public PulsaWebViewClient() {
            super();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            KLog.v("IntraWeb", "IntraWeb shouldOverrideUrlLoading : " + url);
            // Empty URLs are swallowed without any action.
            if (TextUtils.isEmpty(url)) {
                return true;
            }

            boolean shouldOverride = hybridBridge.shouldOverrideUrlLoading(url);
            if (!shouldOverride) {

                boolean isValidUrl = AppUtils.isValidUrl(url);
                if (isValidUrl) {
                    // The overlay is shown for any valid URL that contains "http" anywhere, and
                    // onPageFinished hides it again.
                    if (url.contains("http")) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    handleUrl(url);
                }
            }
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // API 24+ overload with the same flow. It checks the scheme for "http" instead of the
            // whole URL.
            Uri uri = request.getUrl();
            KLog.v("IntraWeb", "IntraWeb shouldOverrideUrlLoading : " + uri);
            if (uri == null)
                return true;

            String url = uri.toString();
            boolean shouldOverride = hybridBridge.shouldOverrideUrlLoading(url);
            if (!shouldOverride) {
                boolean isValidUrl = AppUtils.isValidUrl(url);
                if (isValidUrl) {
                    if (uri.getScheme().contains("http")) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    handleUrl(url);
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            KLog.v("Pulsa", "Pulsa onPageFinished : " + url);
            loadingView.setVisibility(View.GONE);

            if (webView != null && webView.getSettings() != null) {
                // Switches to the normal cache mode after the first finished page, which ends the
                // cache-first choice made in initViews.
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            }

            // 记录url
            if (AppUtils.isValidUrl(url)) {
                KLog.v("Pulsa validUrl : " + url);
                // The URL is saved only when none is saved yet and the finished URL equals the
                // configured page URL.
                if (TextUtils.isEmpty(UrlPrefs.getSavedUrl(pageName)) && url.equalsIgnoreCase(UrlPrefs.getUrl(pageName))) {
                    UrlPrefs.saveUrl(pageName, url);
                }
            } else {
                // 清除页面缓存
                KLog.v("Pulsa invalidUrl : " + url);
                // Any finished URL that AppUtils.isValidUrl rejects wipes the app cache directory
                // and both WebView cache databases.
                AppUtils.deleteDir(App.getAppContext().getCacheDir());
                App.getAppContext().deleteDatabase("webview.db");
                App.getAppContext().deleteDatabase("webviewCache.db");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            KLog.v("BaseWebViewClient", "BaseWebViewClient onReceivedError : [" + errorCode + "] " + description);
            // Stretches the content so the bundled error page fills the scroll view. updateWebView
            // later sees a non-http URL and loads the real page again.
            scrollView.setFillViewport(true);
            view.loadUrl("file:///android_asset/www/500_s.html");
        }
    }
}
