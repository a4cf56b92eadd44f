/*
 * Passes a stored byte to a target whose type depends on the mode: gd_2.a for mode 0, l0_2.c.a for
 * any other mode.
 */
package app.capture;

import com.inmobi.media.gd_2;
import com.inmobi.media.l0_2;

public final class ByteTaskRunnable implements Runnable {

    public final int mode;
    public final byte value;
    public final Object target;
    public ByteTaskRunnable(Object object, byte by, int i) {
        this.mode = i;
        this.target = object;
        this.value = by;
    }

    @Override
    public final void run() {
        // The target is kept as Object, so the mode and the target's type must agree; a mismatch
        // only shows up here as a ClassCastException.
        switch (mode) {
            case 0:
                gd_2.a((gd_2) this.target, this.value);
                return;
            default:
                l0_2.c.a((l0_2) this.target, this.value);
        }
    }
}
