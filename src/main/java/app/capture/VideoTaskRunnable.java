/*
 * Defers a call on a j9_2 target: mode 0 runs j9_2.a and any other mode runs j9_2.b.
 */
package app.capture;

import com.inmobi.media.j9_2;

public final class VideoTaskRunnable implements Runnable {

    public final int mode;
    public final j9_2 target;
    public VideoTaskRunnable(j9_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                j9_2.a(this.target);
                return;
            default:
                j9_2.b(this.target);
        }
    }
}
