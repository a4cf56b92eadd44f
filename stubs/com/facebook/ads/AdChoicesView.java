// Stand-in for com.facebook.ads.AdChoicesView (Facebook Audience Network is not served by any
// registry): a plain label saying "AdChoices" beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
