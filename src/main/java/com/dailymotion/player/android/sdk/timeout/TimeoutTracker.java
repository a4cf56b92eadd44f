/*
 * Implements TimeoutListener with a counter, a raw listener list and activeId starting at -1; the
 * constructor sets nothing further.
 */
package com.dailymotion.player.android.sdk.timeout;

import java.util.ArrayList;
import java.util.List;

public final class TimeoutTracker implements TimeoutListener {
    public int counter;
    public List listeners = new ArrayList();
    public int activeId = -1;

    public TimeoutTracker(int timeout) {
    }
}
