package com.garnevio.cashtree.util;

import android.content.Context;

import com.elbelor.sdk.ElbeLor;
import com.garnevio.cashtree.common.AppUtils;
import com.inmobi.sdk.InMobiSdk;

import net.adxmi.android.AdManager;

/**
 * Starts the ad SDKs that the ad list and the lock screen show ads from (Adxmi, InMobi, ElbeLor) with the app's ids,
 * once per process.
 */
public final class AdSdkInitializer {

    private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    private boolean initialized;

    private AdSdkInitializer() {
    }

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        Context appContext = context.getApplicationContext();
        AdManager.getInstance(appContext).init(AppUtils.ADXMI_APP_ID, AppUtils.ADXMI_APP_SECRET);
        InMobiSdk.init(appContext, AppUtils.INMOBI_ACCOUNT_ID);
        ElbeLor.init(appContext, AppUtils.VALUE_POTION_CLIENT_ID, AppUtils.VALUE_POTION_SECRET);
    }

    public void initialize(Context context) {
        init(context);
    }
}
