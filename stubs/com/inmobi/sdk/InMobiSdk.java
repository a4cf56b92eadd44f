// Stand-in for com.inmobi.sdk.InMobiSdk (the InMobi SDK is not served by any registry): holds the
// switch that makes the stand-in InMobi ads answer "no fill"; only tests set it. init() and
// setLogLevel() have nothing to set up in the stand-in.
package com.inmobi.sdk;

import android.content.Context;

public final class InMobiSdk {
    public enum LogLevel {
        NONE, DEBUG
    }

    /** When true, every ad load fails with NO_FILL instead of filling. */
    public static volatile boolean noFill;

    public static void init(Context context, String accountId) {
    }

    public static void setLogLevel(LogLevel logLevel) {
    }

    private InMobiSdk() {
    }
}
