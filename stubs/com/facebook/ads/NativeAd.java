// Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network is not served by any
// registry): loadAd() answers on the main looper as the network would: filled with a plain text ad,
// or AdError.NO_FILL while AdSettings.noFill is set. A click on a registered view is reported to the
// listener. The stand-in ad has no images.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    /** An ad image; the stand-in ad has none. */
    public static final class Image {
        private Image() {
        }
    }

    private final String placementId;
    private AdListener listener;
    private boolean loaded;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = !AdSettings.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener target = listener;
            if (target == null) {
                return;
            }
            if (fill) {
                loaded = true;
                target.onAdLoaded(this);
            } else {
                target.onError(this, AdError.NO_FILL);
            }
        });
    }

    public String getAdTitle() {
        return "Sponsored";
    }

    public String getAdBody() {
        return "Ad for placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    /** The stand-in ad has no icon. */
    public Image getAdIcon() {
        return null;
    }

    /** There is no image to download, so the view is left empty. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        unregisterView();
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (loaded && listener != null) {
                    listener.onAdClicked(this);
                }
            });
            registeredViews.add(clickable);
        }
    }

    public void unregisterView() {
        for (View clickable : registeredViews) {
            clickable.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
