// Stand-in for com.elbelor.sdk.util.Logger (the ElbeLor SDK is not served by any registry): the
// SDK's debug log, written to logcat.
package com.elbelor.sdk.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
