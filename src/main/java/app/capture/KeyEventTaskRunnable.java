/*
 * Stores an f0_2 target, a KeyEvent.Callback, a timestamp, a flag and an e0_2 value, then on run()
 * passes them to one of two f0_2.a overloads picked by the mode.
 */
package app.capture;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.f0_2;

public final class KeyEventTaskRunnable implements Runnable {

    public final boolean flag;
    public final int mode;
    public final long timestamp;
    public final KeyEvent.Callback callback;
    public final com.inmobi.media.e0_2 extra;
    public final f0_2 target;
    public KeyEventTaskRunnable(f0_2 target, KeyEvent.Callback callback, long j, boolean z, com.inmobi.media.e0_2 extra, int i) {
        this.mode = i;
        this.target = target;
        this.callback = callback;
        this.timestamp = j;
        this.flag = z;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The mode decides how the callback is cast: mode 0 needs an Activity and any other mode a
        // View, so a callback of the wrong kind fails with ClassCastException only when run.
        switch (this.mode) {
            case 0:
                f0_2.a(this.target, (Activity) this.callback, this.timestamp, this.flag, this.extra);
                return;
            default:
                f0_2.a(this.target, (View) this.callback, this.timestamp, this.flag, this.extra);
        }
    }
}
