/*
 * One Runnable that does one of three jobs, fixed by the constructor through kind. Kind 0 forwards
 * width, height and a Bundle to a CallbackBridge's callback. Kind 1 puts a SystemForegroundService
 * in the foreground. Kind 2 steps an OverScroller and moves a matrix frame by frame. lastX and
 * lastY mean different things per kind, and only kind 2 changes them between runs.
 */
package app.net2;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public int lastX;
    public final Object payload;
    public int lastY;

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((CallbackBridge) target).callback.onActivityResized(this.lastX, this.lastY, (Bundle) payload);
                return;
            case 1:
                SystemForegroundService systemForegroundService = (SystemForegroundService) target;
                int notificationId = this.lastX;
                Notification notification = (Notification) payload;
                int serviceType = this.lastY;
                // API 29 added the startForeground overload that takes a foreground service type;
                // older releases get the two-argument call and the type is dropped.
                if (Build.VERSION.SDK_INT >= 29) {
                    systemForegroundService.startForeground(notificationId, notification, serviceType);
                    return;
                } else {
                    systemForegroundService.startForeground(notificationId, notification);
                    return;
                }
            default:
                OverScroller overScroller = (OverScroller) payload;
                // Rescheduling stops once the scroller has finished or computeScrollOffset reports
                // no further motion.
                if (!overScroller.isFinished() && overScroller.computeScrollOffset()) {
                    int currX = overScroller.getCurrX();
                    int currY = overScroller.getCurrY();
                    ba.o_2 controller = (ba.o_2) target;
                    // Translates by the change since the previous frame. For example, lastX 100
                    // and currX 80 shift the matrix by +20.
                    controller.m.postTranslate(this.lastX - currX, this.lastY - currY);
                    controller.a();
                    this.lastX = currX;
                    this.lastY = currY;
                    // Reposts itself for the next animation frame; the loop ends only through the
                    // check above.
                    controller.h.postOnAnimation(this);
                } else {
                    return;
                }
        }
    }

    public DelayedTask(CallbackBridge callbackBridge, int width, int height, Bundle bundle) {
        this.kind = 0;
        this.target = callbackBridge;
        this.lastX = width;
        this.lastY = height;
        this.payload = bundle;
    }

    public DelayedTask(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int serviceType) {
        this.kind = 1;
        this.target = systemForegroundService;
        this.lastX = notificationId;
        this.payload = notification;
        this.lastY = serviceType;
    }

    /**
     * lastX and lastY start at 0 here, so the first run shifts by the whole distance between 0 and
     * the scroller's current position.
     */
    public DelayedTask(ba.o_2 controller, Context context) {
        this.kind = 2;
        this.target = controller;
        this.payload = new OverScroller(context);
    }
}
