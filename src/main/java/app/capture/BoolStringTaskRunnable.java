/*
 * Captures a g6_2 target, a boolean and a String at construction and, when run, hands all three to
 * g6_2.a or g6_2.b depending on the mode.
 */
package app.capture;

import com.inmobi.media.g6_2;

public final class BoolStringTaskRunnable implements Runnable {

    public final int mode;
    public final String value;
    public final g6_2 target;
    public final boolean flag;

    public BoolStringTaskRunnable(g6_2 target, boolean flag, String str, int i) {
        this.mode = i;
        this.target = target;
        this.flag = flag;
        this.value = str;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        g6_2 target = this.target;
        String value = this.value;
        boolean flag = this.flag;
        // The fields are final, so each run repeats the same call; mode 0 selects g6_2.a and any
        // other value selects g6_2.b.
        switch (mode) {
            case 0:
                g6_2.a(target, flag, value);
                return;
            default:
                g6_2.b(target, flag, value);
        }
    }
}
