// Stand-in for net.adxmi.android.os.OffersBrowserConfig (the adxmi SDK is not served by any
// registry): how the offer wall's screen looks. The stand-in has no offer wall screen, so the
// settings are not kept.
package net.adxmi.android.os;

public final class OffersBrowserConfig {
    private OffersBrowserConfig() {
    }

    public static void setBrowserTitleText(String title) {
    }

    public static void setBrowserTitleBackgroundColor(int color) {
    }

    public static void setPointsLayoutVisibility(boolean visible) {
    }
}
