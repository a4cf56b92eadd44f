package observer;

import androidx.lifecycle.i0_2;

import kotlin.jvm.internal.Intrinsics;

/** Passes a value on to the wrapped observer only while it is marked pending. */
public final class ObserverWrapper implements i0_2 {
    public final i0_2 observer;
    public boolean pending;

    public ObserverWrapper(i0_2 observer) {
        Intrinsics.h(observer, "observer");
        this.observer = observer;
    }

    /**
     * pending is cleared before forwarding, so each mark allows exactly one delivery. Values
     * arriving while not pending are dropped.
     */
    @Override
    public final void b(Object t) {
        if (pending) {
            pending = false;
            observer.b(t);
        }
    }
}
