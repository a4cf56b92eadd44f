/*
 * Pairs a callback with a Handler on the main looper; DelayedTask kind 0 calls that callback's
 * onActivityResized.
 */
package app.net2;

import android.os.Handler;
import android.os.Looper;

import com.inmobi.media.e3_2;

public final class CallbackBridge extends b.a {

    public final Handler handler;

    public final b_2 callback;

    public CallbackBridge(e3_2 callback) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
