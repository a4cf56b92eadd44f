/*
 * Runnable that forwards its stored dispatcher to one of four static w7_2 methods, chosen by the
 * selector given at construction.
 */
package app.capture;

import com.inmobi.media.w7_2;

public final class ActionRunnable implements java.lang.Runnable {
    public final int selector;
    public final w7_2 dispatcher;

    public ActionRunnable(@org.jetbrains.annotations.NotNull()
    w7_2 dispatcher, int selector) {
        super();
        this.selector = selector;
        this.dispatcher = dispatcher;
    }

    @java.lang.Override()
    public void run() {
        int selector = this.selector;
        w7_2 dispatcher = this.dispatcher;
        // Selector values 0, 1 and 2 each pick their own method; every other value, negative ones
        // included, falls to w7_2.b.
        switch (selector) {
            case 0:
                w7_2.e(dispatcher);
                return;
            case 1:
                w7_2.d(dispatcher);
                return;
            case 2:
                w7_2.a(dispatcher);
                return;
            default:
                w7_2.b(dispatcher);
                return;
        }
    }
}
