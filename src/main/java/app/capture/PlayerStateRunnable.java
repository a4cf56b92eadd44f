/*
 * Defers one of five static m1_2 calls on a stored m1_2 target, picked by the mode given at
 * construction.
 */
package app.capture;

import com.inmobi.media.m1_2;

public final class PlayerStateRunnable implements Runnable {

    public final int mode;
    public final m1_2 target;
    public PlayerStateRunnable(m1_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        // Modes 0 to 3 call m1_2.g, d, f and c in that order; every other value, including a
        // negative one, calls m1_2.e.
        switch (this.mode) {
            case 0:
                m1_2.g(this.target);
                return;
            case 1:
                m1_2.d(this.target);
                return;
            case 2:
                m1_2.f(this.target);
                return;
            case 3:
                m1_2.c(this.target);
                return;
            default:
                m1_2.e(this.target);
                return;
        }
    }
}
