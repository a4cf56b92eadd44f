/*
 * Bundles the Omid switch with its manager, and at construction hooks an OmidErrorLogger into that
 * manager only when Omid is enabled.
 */
package com.dailymotion.player.android.sdk.omid;

import com.dailymotion.player.android.sdk.ads.omid.OmidManager;

public final class OmidSetup {
    public final boolean enableOmid;
    public final OmidManager omidManager;

    public OmidSetup(boolean enableOmid, OmidManager omidManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(omidManager, "omidManager");
        this.enableOmid = enableOmid;
        this.omidManager = omidManager;
        // When enableOmid is false, no error listener is set on the manager here.
        if (enableOmid) {
            omidManager.setErrorListener(new OmidErrorLogger());
        }
    }
}
