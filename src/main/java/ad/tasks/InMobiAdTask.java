/*
 * Defers a call that hands an ib_2 object to a controller of type com.inmobi.ads.controllers.a.
 * With opcode 0 run calls a.c; with any other opcode it calls a.b, in both cases passing the
 * controller and then the ib_2.
 */
package ad.tasks;

import com.inmobi.media.ib_2;

public final class InMobiAdTask implements Runnable {
    public final int opcode;
    public final com.inmobi.ads.controllers.a controller;
    public final ib_2 ad;

    /**
     * The ib_2 argument is stored in the field named ad and forwarded as is.
     */
    public InMobiAdTask(com.inmobi.ads.controllers.a controller, ib_2 mediaView, int n) {
        this.opcode = n;
        this.controller = controller;
        this.ad = mediaView;
    }

    // Dispatches to the controller callback selected by the opcode.
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                com.inmobi.ads.controllers.a controller = this.controller;
                ib_2 mediaView = this.ad;
                com.inmobi.ads.controllers.a.c(controller, mediaView);
                break;
            }
            default: {
                com.inmobi.ads.controllers.a controller = this.controller;
                ib_2 mediaView2 = this.ad;
                com.inmobi.ads.controllers.a.b(controller, mediaView2);
                break;
            }
        }
    }
}
