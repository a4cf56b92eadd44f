/*
 * Holds a c_2 controller and an AdMetaInfo and, when run, passes both to one static method of c_2.
 * Opcode 0 reaches c_2.y and any other opcode reaches c_2.z.
 */
package ad.tasks;

import com.inmobi.ads.AdMetaInfo;

public final class ControllerMetaTask implements Runnable {
    public final int opcode;
    public final com.inmobi.ads.controllers.c_2 controller;
    public final AdMetaInfo metaInfo;

    /**
     * The opcode comes last in the constructor, yet it alone decides which branch run takes;
     * building the task has no effect on the controller.
     */
    public ControllerMetaTask(com.inmobi.ads.controllers.c_2 controller, AdMetaInfo adMetaInfo, int n) {
        this.opcode = n;
        this.controller = controller;
        this.metaInfo = adMetaInfo;
    }

    // Dispatches to the controller callback selected by the opcode.
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                com.inmobi.ads.controllers.c_2 controller = this.controller;
                AdMetaInfo adMetaInfo = this.metaInfo;
                com.inmobi.ads.controllers.c_2.y(controller, adMetaInfo);
                break;
            }
            default: {
                com.inmobi.ads.controllers.c_2 controller = this.controller;
                AdMetaInfo adMetaInfo = this.metaInfo;
                com.inmobi.ads.controllers.c_2.z(controller, adMetaInfo);
            }
        }
    }
}
