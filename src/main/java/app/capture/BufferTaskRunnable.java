/*
 * Defers a call on an fb_2 target: run() invokes fb_2.c for mode 0 and fb_2.b for any other mode.
 */
package app.capture;

import com.inmobi.media.fb_2;

public final class BufferTaskRunnable implements Runnable {

    public final int mode;
    public final fb_2 target;
    public BufferTaskRunnable(fb_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                fb_2.c(this.target);
                return;
            default:
                fb_2.b(this.target);
        }
    }
}
