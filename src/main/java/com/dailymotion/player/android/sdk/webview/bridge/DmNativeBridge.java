/*
 * Exposes a JavaScript object named "dmpNativeBridge" inside the player webview so the player page
 * can call into the app. Events from the page arrive through triggerEvent and are posted to the
 * main-thread executor. getDmInternalData answers synchronously with a JSON object describing the
 * SDK, the host app and, when the ads SDK is present, advertising and measurement details. install
 * must run on the webview before the page needs the bridge.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.MainThreadExecutor;
import com.dailymotion.player.android.sdk.PlayerLog;
import com.dailymotion.player.android.sdk.ads.DailymotionAds;
import com.dailymotion.player.android.sdk.ads.omid.OmidManager;
import com.dailymotion.player.android.sdk.utils.Keep2;
import com.dailymotion.player.android.sdk.webview.AppType;
import com.dailymotion.player.android.sdk.webview.AppTypeResolver;
import com.dailymotion.player.android.sdk.webview.InternalData;
import com.dailymotion.player.android.sdk.webview.PlayerParametersHolder;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;

import org.json.JSONObject;

public final class DmNativeBridge {

    /**
     * Source of the player parameters read for the custom app name and the AAID permission.
     */
    @NonNull
    public final PlayerParametersHolder internalDataBuilder;

    @NonNull
    public final MainThreadExecutor dispatchQueue;

    public BridgeHandler bridgeHandler;

    /**
     * Used to resolve the app type and, when no custom app name is set, the package name.
     */
    public final Context context;

    public DmNativeBridge(@NonNull final Context context,
                          @NonNull final PlayerParametersHolder internalDataBuilder,
                          @NonNull final MainThreadExecutor dispatchQueue) {
        this.context = context;
        this.internalDataBuilder = internalDataBuilder;
        this.dispatchQueue = dispatchQueue;

    }

    public final void install(@NonNull PlayerWebView webView) {
        // Removing first leaves a single binding under the name when install runs again on the
        // same view.
        webView.removeJavascriptInterface("dmpNativeBridge");
        webView.addJavascriptInterface(this, "dmpNativeBridge");
    }

    // Function to handle events sent by player angular app
    @Keep2
    @JavascriptInterface
    public final void triggerEvent(String e) {
        // Methods annotated with JavascriptInterface are invoked on a WebView background thread,
        // so the event string is only logged here and the handling is posted to the main thread.
        PlayerLog.info("Received js command: triggerEvent: " + e);
        dispatchQueue.post(new TriggerEventTask(e, this)
        );
    }

    // Function to return Dailymotion sdk specific informations to player
    @Keep2
    @JavascriptInterface
    public final String getDmInternalData() {
        // The returned string reaches JavaScript as the call's return value, so it must be built
        // completely before returning.
        try {
            String deviceId = null;
            Boolean limitAdTrackingEnabled = null;
            String omPartnerVersion = null;
            String omPartnerName = null;
            String omSdkVersion = null;
            String imaVersion = null;
            // Without the ads SDK every ad-related value stays null, and the null checks below
            // then leave those keys out entirely.
            if (Dailymotion.INSTANCE.isAdsSdkAvailable()) {
                DailymotionAds ads = DailymotionAds.INSTANCE;
                deviceId = ads.advertisingId();
                limitAdTrackingEnabled = ads.isLimitAdTrackingEnabled();
                // OMID values are read only when the ads SDK is present and reports OMID
                // available; IMA is checked independently of OMID.
                if (ads.isOmidAvailable()) {
                    OmidManager manager = OmidManager.INSTANCE;
                    omPartnerVersion = manager.omidPartnerVersion();
                    omPartnerName = manager.omidPartnerName();
                    omSdkVersion = manager.omidSdkVersion();
                }
                if (ads.isImaAvailable()) {
                    imaVersion = ads.imaVersion();
                }
            }
            // Falls back to the package name when no custom app name is set
            String appName = internalDataBuilder.playerParameters.getCustomAppName$sdk_release();
            if (appName == null) {
                appName = context.getApplicationContext().getPackageName();
            }
            AppType appType = AppTypeResolver.resolve(context);
            // Written as trackingAllowed regardless of whether an advertising ID was obtained.
            boolean allowAAID = internalDataBuilder.playerParameters.getAllowAAID();
            new InternalData(appType, appName, allowAAID, deviceId, limitAdTrackingEnabled, omPartnerVersion,
                    omSdkVersion, omPartnerName, imaVersion);
            JSONObject data = new JSONObject();
            // These six keys are always present; for example, with no ads SDK the output holds
            // only delegateFullscreen, sdkVersion, appType, appName, pubtool and trackingAllowed.
            data.put("delegateFullscreen", true);
            data.put("sdkVersion", "1.2.0");
            data.put("appType", appType.value);
            data.put("appName", appName);
            data.put("pubtool", "androidSdk");
            data.put("trackingAllowed", allowAAID);
            // Optional values are omitted rather than written as JSON null, so the player sees an
            // absent key.
            if (deviceId != null) {
                data.put("deviceId", deviceId);
            }
            if (limitAdTrackingEnabled != null) {
                // Unboxed to a primitive so the key carries a JSON boolean.
                data.put("limitAdTracking", limitAdTrackingEnabled.booleanValue());
            }
            if (omPartnerVersion != null) {
                data.put("omVersion", omPartnerVersion);
            }
            if (omPartnerName != null) {
                data.put("omPartner", omPartnerName);
            }
            if (omSdkVersion != null) {
                data.put("omSdk", omSdkVersion);
            }
            if (imaVersion != null) {
                data.put("ima", imaVersion);
            }
            String dmInternalData = data.toString();
            PlayerLog.info("Received js command: " + "dmInternalData: " + dmInternalData);
            return dmInternalData;
        } catch (Throwable t) {
            // JSONException from put is checked; it is rethrown unchecked so the method signature
            // stays free of throws clauses.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
