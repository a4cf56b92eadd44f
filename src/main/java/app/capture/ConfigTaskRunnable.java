/*
 * Bundles an e5_2 target, a name, a flag and a w1_2 object so that run() can pass them, in that
 * order, to h2_2.a or h2_2.b.
 */
package app.capture;

import com.inmobi.media.e5_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.w1_2;

public final class ConfigTaskRunnable implements Runnable {

    public final String name;
    public final int mode;
    public final e5_2 target;
    public final w1_2 config;
    public final boolean flag;
    public ConfigTaskRunnable(e5_2 target, String str, boolean flag, w1_2 config, int i) {
        this.mode = i;
        this.target = target;
        this.name = str;
        this.flag = flag;
        this.config = config;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String name = this.name;
        e5_2 target = this.target;
        w1_2 config = this.config;
        boolean flag = this.flag;
        // Mode 0 selects h2_2.a; every other mode selects h2_2.b. Both receive the same four
        // values, read once into locals before the switch.
        switch (mode) {
            case 0:
                h2_2.a(target, name, flag, config);
                return;
            default:
                h2_2.b(target, name, flag, config);
        }
    }
}
