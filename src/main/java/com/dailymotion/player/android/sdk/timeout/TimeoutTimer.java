/*
 * Wraps a timeout callback so it can be fired as a Runnable: the constructor keeps the block,
 * makes a Handler bound to the main looper and builds timeOutRunnable, which calls runTimeOutBlock
 * and so invokes the block.
 */
package com.dailymotion.player.android.sdk.timeout;

import android.os.Handler;
import android.os.Looper;

import com.dailymotion.player.android.sdk.SetupTimeoutRetry;

public final class TimeoutTimer {

    public final kotlin.jvm.functions.Function0 timeOutReachedBlock;
    public final Handler handler;
    public final Runnable timeOutRunnable;

    public TimeoutTimer(int timeout, SetupTimeoutRetry timeOutReachedBlock) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeOutReachedBlock, "timeOutReachedBlock");
        this.timeOutReachedBlock = timeOutReachedBlock;

        Handler handler = new Handler(Looper.getMainLooper());

        this.handler = handler;

        // The lambda captures this, so whoever holds the runnable also keeps the timer and its
        // block reachable.
        this.timeOutRunnable = () -> runTimeOutBlock(this);
    }

    public static final void runTimeOutBlock(final TimeoutTimer this$0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.timeOutReachedBlock.invoke();
    }
}
