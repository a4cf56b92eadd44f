/*
 * Defers one of three static n6_2 calls on a stored n6_2 target, selected by the mode.
 */
package app.capture;

import com.inmobi.media.n6_2;

public final class NetworkTaskRunnable implements Runnable {

    public final int mode;
    public final n6_2 target;
    public NetworkTaskRunnable(n6_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 calls n6_2.c, mode 1 calls n6_2.b, and any other value calls n6_2.a.
        switch (mode) {
            case 0:
                n6_2.c(this.target);
                return;
            case 1:
                n6_2.b(this.target);
                return;
            default:
                n6_2.a(this.target);
                return;
        }
    }
}
