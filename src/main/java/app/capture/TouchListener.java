/*
 * Forwards each touch event on a view to one of four static s3_2 methods and returns that method's
 * result, so the chosen method decides whether the event is consumed.
 */
package app.capture;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.s3_2;

public final class TouchListener implements View.OnTouchListener {

    public final int mode;
    public final s3_2 target;

    public TouchListener(s3_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Modes 0, 1 and 2 map to s3_2.b, d and a; any other mode maps to s3_2.c.
        switch (mode) {
            case 0:
                return s3_2.b(this.target, view, motionEvent);
            case 1:
                return s3_2.d(this.target, view, motionEvent);
            case 2:
                return s3_2.a(this.target, view, motionEvent);
            default:
                return s3_2.c(this.target, view, motionEvent);
        }
    }
}
