// Stand-in for com.unity3d.ads.UnityAds (Unity Ads is not served by any registry): holds the switch
// that makes the stand-in Unity ads answer "no fill"; only tests set it.
package com.unity3d.ads;

public final class UnityAds {
    /** When true, every ad load fails with NO_FILL instead of filling. */
    public static volatile boolean noFill;

    private UnityAds() {
    }
}
