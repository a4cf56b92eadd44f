// Stand-in for com.facebook.ads.AdSettings (Facebook Audience Network is not served by any
// registry): holds the switch that makes the stand-in Facebook ads answer "no fill"; only tests
// set it.
package com.facebook.ads;

public final class AdSettings {
    /** When true, every ad load fails with AdError.NO_FILL instead of filling. */
    public static volatile boolean noFill;

    private AdSettings() {
    }
}
