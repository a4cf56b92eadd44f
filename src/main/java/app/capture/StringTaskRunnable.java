/*
 * Holds a g6_2 target and a String and, when run, passes both to one of three static g6_2 methods
 * selected by the mode.
 */
package app.capture;

import com.inmobi.media.g6_2;

public final class StringTaskRunnable implements Runnable {

    public final int mode;
    public final g6_2 target;
    public final String value;
    public StringTaskRunnable(g6_2 target, String str, int i) {
        this.mode = i;
        this.target = target;
        this.value = str;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        g6_2 target = this.target;
        String value = this.value;
        // Mode 0 selects g6_2.c, mode 1 selects g6_2.a, and every other value selects g6_2.b; the
        // same string goes to whichever is chosen.
        switch (mode) {
            case 0:
                g6_2.c(target, value);
                return;
            case 1:
                g6_2.a(target, value);
                return;
            default:
                g6_2.b(target, value);
        }
    }
}
