/*
 * Passes a stored WeakReference to o8_2.b for mode 0 or to o8_2.a otherwise; holding only the
 * reference lets its referent be collected before run().
 */
package app.capture;

import com.inmobi.media.o8_2;

import java.lang.ref.WeakReference;

public final class WeakRefTaskRunnable implements Runnable {

    public final int mode;
    public final WeakReference reference;
    /**
     * The mode comes first in this constructor's parameter list, before the reference.
     */
    public WeakRefTaskRunnable(int i, WeakReference weakReference) {
        this.mode = i;
        this.reference = weakReference;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                o8_2.b(this.reference);
                return;
            default:
                o8_2.a(this.reference);
        }
    }
}
