/*
 * Carries three untyped arguments and a mode, and on run() casts them to whatever the selected
 * call needs: qe_2.a, rc.b, LoadOperationState.b, SdkProperties.a, WebView.a or, for any other
 * mode, a follow-up step on a DailyLoginDialog. Each branch uses all three arguments in a fixed
 * order.
 */
package app.capture;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.qe_2;
import com.inmobi.media.rc;
import com.inmobi.media.tc_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.garnevio.cashtree.ui.common.dialog.DailyLoginDialog;

import app.dispatch.ScreenUpRunnable;


import java.util.Map;

public final class MultiArgTaskRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int mode;
    public final Object third;
    /**
     * The expected argument types depend on the mode; for example mode 2 expects a
     * LoadOperationState, a UnityAdsLoadError and a String. Casts happen only in run(), so a wrong
     * type is not detected at construction.
     */
    public MultiArgTaskRunnable(Object object, Object object2, Object object3, int i) {
        this.mode = i;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (mode) {
            case 0:
                qe_2.a((AdConfig.WebAssetCacheConfig) first, (qe_2) second, (Context) third);
                return;
            case 1:
                rc.b((String) first, (Map) second, (tc_2) third);
                return;
            case 2:
                LoadOperationState.b((LoadOperationState) first, (UnityAds.UnityAdsLoadError) second, (String) third);
                return;
            case 3:
                SdkProperties.a((IUnityAdsInitializationListener) first, (UnityAds.UnityAdsInitializationError) second, (String) third);
                return;
            case 4:
                WebView.a((WebView) first, (String) second, (ValueCallback) third);
                return;
            default:
                DailyLoginDialog this$0 = (DailyLoginDialog) first;
                View targetViewScreenUp = (View) second;
                TextView textView = (TextView) third;
                int i = DailyLoginDialog.INITIAL_INDEX;
                a.h(this$0, "this$0");
                a.h(targetViewScreenUp, "$targetViewScreenUp");
                a.h(textView, "$textView");
                int[] iArr = new int[2];
                // The default branch does not act at once: it posts a ScreenUpRunnable with mode
                // 12 to the target view, so the work runs later from the view's UI thread queue,
                // receiving the view, a new two-element int array, the text view and the dialog.
                targetViewScreenUp.post(new ScreenUpRunnable(targetViewScreenUp, iArr, textView, this$0, 12));
                return;
        }
    }
}
