/*
 * Defers a static call on an e_2 controller that also takes a Map. Opcode 0 calls e_2.s and every
 * other opcode calls e_2.r, each with the controller and the map.
 */
package ad.tasks;

import java.util.Map;

public final class ControllerMapTask implements Runnable {
    public final int opcode;
    public final com.inmobi.ads.controllers.e_2 controller;
    public final Map map;

    /**
     * The map is kept by reference, so entries added or removed after construction are what e_2
     * sees when run executes.
     */
    public ControllerMapTask(com.inmobi.ads.controllers.e_2 controller, Map map, int n) {
        this.opcode = n;
        this.controller = controller;
        this.map = map;
    }

    // Dispatches to the controller callback selected by the opcode.
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                com.inmobi.ads.controllers.e_2 controller = this.controller;
                Map map = this.map;
                com.inmobi.ads.controllers.e_2.s(controller, map);
                break;
            }
            default: {
                com.inmobi.ads.controllers.e_2 controller = this.controller;
                Map map = this.map;
                com.inmobi.ads.controllers.e_2.r(controller, map);
            }
        }
    }
}
