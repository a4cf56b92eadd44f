/*
 * Defers one of four static d6_2 calls on a stored d6_2 target, selected by the mode given at
 * construction.
 */
package app.capture;

import com.inmobi.media.d6_2;

public final class MediaTaskRunnable implements Runnable {

    public final int mode;
    public final d6_2 target;
    public MediaTaskRunnable(d6_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        // Modes 0, 1 and 2 call d6_2.c, d and b; every other value calls d6_2.e.
        switch (mode) {
            case 0:
                d6_2.c(this.target);
                return;
            case 1:
                d6_2.d(this.target);
                return;
            case 2:
                d6_2.b(this.target);
                return;
            default:
                d6_2.e(this.target);
                break;
        }
    }
}
