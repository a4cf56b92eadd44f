/*
 * Wraps one callback on a com.inmobi.ads.controllers.a controller in a Runnable so it can be
 * queued and run later. The opcode set at construction picks the target each time run is called: 0
 * calls a.d, 1 calls a$f.b, and every other value, negative ones included, calls a$f.a.
 */
package ad.tasks;

import com.inmobi.ads.controllers.a$f;

public final class AdControllerTask implements Runnable {
    public final int opcode;
    public final com.inmobi.ads.controllers.a controller;

    public AdControllerTask(com.inmobi.ads.controllers.a controller, int n) {
        this.opcode = n;
        this.controller = controller;
    }

    // Dispatches to the controller callback selected by the opcode.
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                com.inmobi.ads.controllers.a controller = this.controller;
                com.inmobi.ads.controllers.a.d(controller);
                break;
            }
            case 1: {
                com.inmobi.ads.controllers.a controller = this.controller;
                a$f.b(controller);
                break;
            }
            default: {
                com.inmobi.ads.controllers.a controller = this.controller;
                a$f.a(controller);
                break;
            }
        }
    }
}
