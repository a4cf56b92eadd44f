/*
 * Defers a call on a g6_2 target that takes no other argument: mode 0 runs g6_2.c, mode 1 runs
 * g6_2.b, and any other mode runs g6_2.a.
 */
package app.capture;

import com.inmobi.media.g6_2;

public final class SimpleTaskRunnable implements Runnable {

    public final int mode;
    public final g6_2 target;
    public SimpleTaskRunnable(g6_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                g6_2.c(this.target);
                return;
            case 1:
                g6_2.b(this.target);
                return;
            default:
                g6_2.a(this.target);
                return;
        }
    }
}
