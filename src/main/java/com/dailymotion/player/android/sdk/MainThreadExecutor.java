/*
 * Runs blocks of code on the Android main thread by posting them to a handler bound to the main
 * looper.
 */
package com.dailymotion.player.android.sdk;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainThreadExecutor {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void post(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Posting always queues the block, so it runs later even when called from the main thread.
        mainHandler.post(() -> block.invoke());
    }
}
