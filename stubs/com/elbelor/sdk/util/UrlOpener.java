// Stand-in for com.elbelor.sdk.util.UrlOpener (the ElbeLor SDK is not served by any registry):
// opens a URL in whatever app handles it, or the alternative URL when none does.
package com.elbelor.sdk.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class UrlOpener {
    private UrlOpener() {
    }

    /** Nothing is opened without an activity (it may be gone) or without a URL. */
    public static void open(Activity activity, String url, String altUrl) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (!TextUtils.isEmpty(altUrl)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(altUrl)));
            }
        }
    }
}
