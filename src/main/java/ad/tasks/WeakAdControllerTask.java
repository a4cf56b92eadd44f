/*
 * Queues a call that passes a controller of type com.inmobi.ads.controllers.a together with a
 * WeakReference to a$k. Opcode 0 selects a$k.a; other opcodes select a$k.b.
 */
package ad.tasks;

import com.inmobi.ads.controllers.a$k;

import java.lang.ref.WeakReference;

public final class WeakAdControllerTask implements Runnable {
    public final int opcode;
    public final com.inmobi.ads.controllers.a controller;
    public final WeakReference reference;

    /**
     * run never calls get on the reference, so if its referent has been collected the cleared
     * reference is still forwarded unchanged.
     */
    public WeakAdControllerTask(com.inmobi.ads.controllers.a controller, WeakReference weakReference, int n) {
        this.opcode = n;
        this.controller = controller;
        this.reference = weakReference;
    }

    // Dispatches to the controller callback selected by the opcode.
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                com.inmobi.ads.controllers.a controller = this.controller;
                WeakReference weakReference = this.reference;
                a$k.a(controller, weakReference);
                break;
            }
            default: {
                com.inmobi.ads.controllers.a controller = this.controller;
                WeakReference weakReference = this.reference;
                a$k.b(controller, weakReference);
            }
        }
    }
}
