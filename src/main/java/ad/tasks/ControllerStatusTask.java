/*
 * Carries an e_2 controller and an InMobiAdRequestStatus to one static method of e_2 when run.
 * Opcode 0 calls e_2.j; all other opcodes call e_2.q. The status object is the one given at
 * construction, passed unchanged.
 */
package ad.tasks;

import com.inmobi.ads.InMobiAdRequestStatus;

public final class ControllerStatusTask implements Runnable {
    public final int opcode;
    public final com.inmobi.ads.controllers.e_2 controller;
    public final InMobiAdRequestStatus status;

    /**
     * Only references are stored; nothing reaches the controller until run is invoked.
     */
    public ControllerStatusTask(com.inmobi.ads.controllers.e_2 controller, InMobiAdRequestStatus inMobiAdRequestStatus, int n) {
        this.opcode = n;
        this.controller = controller;
        this.status = inMobiAdRequestStatus;
    }

    // Dispatches to the controller callback selected by the opcode.
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                com.inmobi.ads.controllers.e_2 controller = this.controller;
                InMobiAdRequestStatus status = this.status;
                com.inmobi.ads.controllers.e_2.j(controller, status);
                break;
            }
            default: {
                com.inmobi.ads.controllers.e_2 controller = this.controller;
                InMobiAdRequestStatus status = this.status;
                com.inmobi.ads.controllers.e_2.q(controller, status);
            }
        }
    }
}
