/*
 * Defers one of two static calls on a b_2 controller, each passed that controller and an
 * AdMetaInfo captured at construction. Opcode 0 calls b_2.a; any other opcode calls b_2.b.
 */
package ad.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.b_2;

public final class BannerAdMetaTask implements Runnable {
    public final int opcode;
    public final b_2 controller;
    public final AdMetaInfo metaInfo;

    /**
     * The AdMetaInfo reference is stored as given, so run passes the same object the task was
     * built with, and a null is passed on unchecked.
     */
    public BannerAdMetaTask(b_2 controller, AdMetaInfo populatedMetaInfo, int n) {
        this.opcode = n;
        this.controller = controller;
        this.metaInfo = populatedMetaInfo;
    }

    // Dispatches to the controller callback selected by the opcode.
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                b_2 controller = this.controller;
                AdMetaInfo adMetaInfo = this.metaInfo;
                b_2.a(controller, adMetaInfo);
                break;
            }
            default: {
                b_2 controller = this.controller;
                AdMetaInfo adMetaInfo2 = this.metaInfo;
                b_2.b(controller, adMetaInfo2);
            }
        }
    }
}
