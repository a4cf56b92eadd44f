// Stand-in for net.adxmi.android.AdManager (the adxmi SDK is not served by any registry): the SDK's
// set-up. The stand-in has no server, so the app id, secret and log switch are not kept.
package net.adxmi.android;

import android.content.Context;

public final class AdManager {
    private static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void setEnableDebugLog(boolean enable) {
    }

    public void init(String appId, String appSecret) {
    }
}
