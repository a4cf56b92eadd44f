// Stand-in for net.adxmi.android.os.OffersManager (the adxmi SDK is not served by any registry): the
// offer wall. The stand-in has no offers and no server, so launch, exit and showing the wall do
// nothing and the settings are not kept.
package net.adxmi.android.os;

import android.content.Context;

public final class OffersManager {
    private static final OffersManager instance = new OffersManager();

    private OffersManager() {
    }

    public static void setUsingServerCallBack(boolean usingServerCallBack) {
    }

    public static OffersManager getInstance(Context context) {
        return instance;
    }

    public void setCustomUserId(String userId) {
    }

    public void onAppLaunch() {
    }

    public void onAppExit() {
    }

    public void showOffersWall() {
    }
}
