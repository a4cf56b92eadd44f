// Stand-in for com.elbelor.sdk.VPExceptionHandler (the ElbeLor SDK is not served by any registry):
// the SDK's error report, written to the SDK's log; there is no server to send it to.
package com.elbelor.sdk;

import android.util.Log;

import com.elbelor.sdk.util.Logger;

public final class VPExceptionHandler {
    private static final String TAG = VPExceptionHandler.class.getSimpleName();

    private VPExceptionHandler() {
    }

    public static void report(Throwable throwable) {
        Logger.log(TAG, Log.getStackTraceString(throwable));
    }
}
