/*
 * Holds an e9_2 target, an AdMetaInfo and a mode so that a later run() can pass the target and the
 * info to one of two static e9_2 methods.
 */
package app.capture;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e9_2;

public final class AdMetaTaskRunnable implements Runnable {

    public final int mode;
    public final AdMetaInfo adInfo;
    public final e9_2 target;
    public AdMetaTaskRunnable(e9_2 target, AdMetaInfo adMetaInfo, int i) {
        this.mode = i;
        this.target = target;
        this.adInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        // Mode 0 calls e9_2.A; every other value, such as 1 or 5, calls e9_2.D with the same two
        // arguments.
        switch (this.mode) {
            case 0:
                e9_2.A(this.target, this.adInfo);
                return;
            default:
                e9_2.D(this.target, this.adInfo);
        }
    }
}
