/*
 * Holds a g6_2 target and two strings and, when run, passes them to one of five static g6_2
 * methods chosen by the mode.
 */
package app.capture;

import com.inmobi.media.g6_2;

public final class DualStringTaskRunnable implements Runnable {

    public final int mode;
    public final String first;
    public final String second;
    public final g6_2 target;

    public DualStringTaskRunnable(g6_2 target, String str, String str2, int i) {
        this.mode = i;
        this.target = target;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        g6_2 target = this.target;
        String second = this.second;
        String first = this.first;
        // Modes 0 to 3 map to g6_2.b, e, d and a in that order; any other value, including a
        // negative one, falls to g6_2.c. The first string is always passed before the second.
        switch (mode) {
            case 0:
                g6_2.b(target, first, second);
                return;
            case 1:
                g6_2.e(target, first, second);
                return;
            case 2:
                g6_2.d(target, first, second);
                return;
            case 3:
                g6_2.a(target, first, second);
                return;
            default:
                g6_2.c(target, first, second);
                return;
        }
    }
}
