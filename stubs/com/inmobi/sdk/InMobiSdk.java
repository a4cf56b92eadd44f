// Stand-in for com.inmobi.sdk.InMobiSdk (the InMobi SDK is not served by any registry): holds the
// switch that makes the stand-in InMobi ads answer "no fill"; only tests set it.
package com.inmobi.sdk;

public final class InMobiSdk {
    /** When true, every ad load fails with NO_FILL instead of filling. */
    public static volatile boolean noFill;

    private InMobiSdk() {
    }
}
