// Stand-in for com.inmobi.ads.InMobiBanner (the InMobi SDK is not served by any registry): a
// placeholder view (grey box saying "Ad") whose load() answers on the main looper as the network
// would: fetched then loaded, or NO_FILL while InMobiSdk.noFill is set.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

public class InMobiBanner extends RelativeLayout {
    private final long placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        // The label wraps its word, so the banner keeps the size it was asked for.
        LayoutParams centred = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centred.addRule(CENTER_IN_PARENT);
        addView(label, centred);
    }

    /** The size is in dp; the placeholder takes it as its minimum size. */
    public void setBannerSize(int widthInDp, int heightInDp) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(widthInDp * density));
        setMinimumHeight(Math.round(heightInDp * density));
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean fill = !InMobiSdk.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerAdEventListener target = listener;
            if (target == null) {
                return;
            }
            if (fill) {
                AdMetaInfo info = new AdMetaInfo("banner-" + placementId);
                target.onAdFetchSuccessful(this, info);
                target.onAdLoadSucceeded(this, info);
            } else {
                target.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }
}
