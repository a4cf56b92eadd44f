/*
 * Turns WebView navigations to the "vpbridge" scheme into SDK actions instead of page loads. The
 * URL host names the action and the query string carries its arguments. The client from
 * getWebViewClient passes each URL to shouldOverrideUrlLoading, which parses it and dispatches
 * through handleCommands. Most actions are posted to the activity's UI thread, or run at once if
 * the activity is gone. requestToInit answers the page by calling a JavaScript function with the
 * current user info as JSON. The activity and WebView are held only weakly and checked for null
 * where they are used.
 */
package com.elbelor.sdk;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elbelor.sdk.json.JsonConverter;
import com.elbelor.sdk.util.QueryParams;
import com.elbelor.sdk.util.UrlOpener;
import com.elbelor.sdk.util.Logger;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;

public final class HybridBridge {
    private static final String TAG = HybridBridge.class.getSimpleName();
    private static final String BRIDGE_SCHEME = "vpbridge";
    /**
     * Weak references keep the bridge from holding the activity and WebView alive; runOnUiThread
     * and runJavaScript handle either one having been collected.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<WebView> webViewRef;

    public HybridBridge(Activity act, WebView wv) {
        activityRef = new WeakReference<>(act);
        webViewRef = new WeakReference<>(wv);
    }

    public boolean shouldOverrideUrlLoading(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            Logger.log(TAG, "URISyntaxException");
            VPExceptionHandler.report(e);
            return false;
        }

        String scheme = uri.getScheme();
        if (BRIDGE_SCHEME.equals(scheme)) {
            String action = uri.getHost();
            // The raw query is passed still percent-encoded, and it is null when the URL has no
            // query part.
            handleCommands(action, new QueryParams(uri.getRawQuery()));
            return true;
        }
        return false;
    }

    /**
     * Unknown actions do nothing, yet shouldOverrideUrlLoading has already returned true, so such
     * a URL is still swallowed.
     */
    private void handleCommands(String action, QueryParams p) {
        if ("requestToInit".equals(action)) {
            requestToInit();
        } else if ("requestToTrack".equals(action)) {
            // Parameter p is itself a whole query string, parsed a second time inside
            // requestToTrack.
            String p1 = p.get("p");
            requestToTrack(p1);
        } else if ("requestToTrackAsk".equals(action)) {
            String ask = p.get("ask");
            requestToTrackAsk(ask);
        } else if ("requestToSetUserInfo".equals(action)) {
            String key = p.get("key");
            String val = p.get("val");
            requestToSetUserInfo(key, val);
        } else if ("requestToOpenUrl".equals(action)) {
            String url = p.get("url");
            String altUrl = p.get("altUrl");
            // Unlike the other actions, this one runs directly on the calling thread rather than
            // through runOnUiThread.
            UrlOpener.open(activityRef.get(), url, altUrl);
        }
    }

    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Bridge URLs stop here; any other URL falls through to the default WebViewClient
                // decision.
                return HybridBridge.this.shouldOverrideUrlLoading(url) || super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * If the activity has been collected, the runnable runs synchronously on the current thread
     * instead of being posted.
     */
    private void runOnUiThread(Runnable r) {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(r);
        } else {
            Logger.log(TAG, "activity is null. so executing action right away...");
            r.run();
        }
    }

    private void requestToInit() {
        runOnUiThread(new SafeRunnable() {
            @Override
            protected void runInternal() {
                Logger.log(TAG, "requestToInit");
                try {
                    // A copy of the user info is serialized, and the JSON text is spliced in as
                    // the literal argument, e.g. window.VP._initDoneFromBridge({...}).
                    UserInfo userInfo = UserInfo.copy(ElbeLor.getUserInfo());
                    String userInfoStr = new JsonConverter().toJson(userInfo).toString();
                    runJavaScript(String.format("window.VP._initDoneFromBridge(%s)", new Object[]{userInfoStr}));
                } catch (JSONException e) {
                    // On a JSON failure only a stack trace is printed, and the page never receives
                    // its init callback.
                    e.printStackTrace();
                }

            }
        });
    }

    private void runJavaScript(String script) {
        WebView wv = webViewRef.get();
        if (wv == null) {
            Logger.log(TAG, "runJavaScript : webView is missing");
        } else {
            Logger.log(TAG, "runJavaScript : " + script);
            // Loading a "javascript:" URL evaluates the script in the page currently shown.
            wv.loadUrl(String.format("javascript:%s", new Object[]{script}));
        }
    }

    private void requestToTrack(final String p) {
        runOnUiThread(new SafeRunnable() {
            @Override
            protected void runInternal() {
                Logger.log(TAG, "requestToTrack : " + p);
                QueryParams params = new QueryParams(p);
                String eventCategory = params.get("eventCategory");
                String eventName = params.get("eventName");
                String eventLabel = params.get("eventLabel");

                // The presence of revenueAmount selects a purchase event; otherwise a plain event
                // carrying eventValue is tracked.
                if (params.containsKey("revenueAmount")) {
                    float revenueAmount = params.getFloat("revenueAmount");
                    String currency = params.get("currency");
                    String orderId = params.get("orderId");
                    String productId = params.get("productId");

                    ElbeLor.getInstance().trackPurchaseEvent(
                            eventCategory,
                            eventName,
                            eventLabel,
                            revenueAmount, currency, orderId, productId,
                            null, null);
                } else {
                    float eventValue = params.getFloat("eventValue");
                    ElbeLor.getInstance().trackEvent(eventCategory, eventName, eventLabel, eventValue);
                }
            }
        });
    }

    private void requestToTrackAsk(final String ask) {
        runOnUiThread(new SafeRunnable() {
            @Override
            protected void runInternal() {
                Logger.log(TAG, "requestToTrackAsk : " + ask);
                ElbeLor.getInstance().getCore().trackCampaign(ask);
            }
        });
    }

    private void requestToSetUserInfo(final String key, final String val) {
        runOnUiThread(new SafeRunnable() {
            @Override
            protected void runInternal() {
                Logger.log(TAG, "requestToSetUserInfo : " + key + ", " + val);

                // Key must be non-null, because switching on a null String throws
                // NullPointerException; keys not listed are ignored.
                switch (key) {
                case "userId":
                    ElbeLor.setUserId(val);
                    break;
                case "birth":
                    ElbeLor.setUserBirth(val);
                    break;
                case "gender":
                    ElbeLor.setUserGender(val);
                    break;
                case "serverId":
                    ElbeLor.setUserServerId(val);
                    break;
                case "level":
                    // A non-numeric value such as "abc" makes Integer.valueOf throw, and the
                    // return then skips the setter, so the level is left unchanged.
                    Integer level = null;
                    try {
                        level = Integer.valueOf(val);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    ElbeLor.setUserLevel(level);
                    break;
                case "friends":
                    Integer friends = null;
                    try {
                        friends = Integer.valueOf(val);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    ElbeLor.setUserFriends(friends);
                    break;
                case "accountType":
                    ElbeLor.setUserAccountType(val);
                    break;
                }

            }
        });
    }
}
