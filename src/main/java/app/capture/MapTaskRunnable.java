/*
 * Passes a stored HashMap to hd_2.a for mode 0 or to hd_2.b for any other mode; the constructor
 * keeps the reference itself, so changes made to the map before run() are what the call sees.
 */
package app.capture;

import com.inmobi.media.hd_2;

import java.util.HashMap;

public final class MapTaskRunnable implements Runnable {

    public final int mode;
    public final HashMap map;
    public MapTaskRunnable(HashMap hashMap, int i) {
        this.mode = i;
        this.map = hashMap;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                hd_2.a(this.map);
                return;
            default:
                hd_2.b(this.map);
        }
    }
}
