/*
 * Wraps a d_2 controller in a Runnable that makes one argument-free static call on it. Opcode 0
 * maps to d_2.z, 1 to d_2.B, and everything else to d_2.C.
 */
package ad.tasks;

public final class ControllerStateTask implements Runnable {
    public final int opcode;
    public final com.inmobi.ads.controllers.d_2 controller;

    /**
     * An opcode outside 0 and 1 is not rejected; it silently selects d_2.C.
     */
    public ControllerStateTask(com.inmobi.ads.controllers.d_2 controller, int n) {
        this.opcode = n;
        this.controller = controller;
    }

    // Dispatches to the controller callback selected by the opcode.
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                com.inmobi.ads.controllers.d_2 controller = this.controller;
                com.inmobi.ads.controllers.d_2.z(controller);
                break;
            }
            case 1: {
                com.inmobi.ads.controllers.d_2 controller = this.controller;
                com.inmobi.ads.controllers.d_2.B(controller);
                break;
            }
            default: {
                com.inmobi.ads.controllers.d_2 controller = this.controller;
                com.inmobi.ads.controllers.d_2.C(controller);
            }
        }
    }
}
