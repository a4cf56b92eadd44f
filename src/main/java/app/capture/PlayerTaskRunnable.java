/*
 * Defers one of three static e9_2 calls on a stored target: e9_2.C for mode 0, e9_2.y for mode 1
 * and e9_2.B for any other mode.
 */
package app.capture;

import com.inmobi.media.e9_2;

public final class PlayerTaskRunnable implements Runnable {

    public final int mode;
    public final e9_2 target;
    public PlayerTaskRunnable(e9_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                e9_2.C(this.target);
                return;
            case 1:
                e9_2.y(this.target);
                return;
            default:
                e9_2.B(this.target);
        }
    }
}
