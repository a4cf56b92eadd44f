/*
 * Touch listener that hands each event to one of two static handlers and returns their result,
 * which tells Android whether the event was consumed.
 */
package app.capture;

import com.inmobi.media.ib_2$h;
import com.inmobi.media.t7_2;

public final class TouchListener2 implements android.view.View.OnTouchListener {
    public final int selector;

    public TouchListener2(int selector) {
        super();
        this.selector = selector;
    }

    @java.lang.Override()
    public boolean onTouch(@org.jetbrains.annotations.NotNull()
    android.view.View v, @org.jetbrains.annotations.NotNull()
    android.view.MotionEvent event) {
        // Selector 0 goes to ib_2$h.a; any other value goes to t7_2.a.
        switch (selector) {
            case 0:
                return ib_2$h.a(v, event);
            default:
                return t7_2.a(v, event);
        }
    }
}
