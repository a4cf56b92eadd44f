package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/** Passes a value on to the wrapped observer only while it is marked pending. */
public final class ObserverWrapper implements Observer {
    public final Observer observer;
    public boolean pending;

    public ObserverWrapper(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observer = observer;
    }

    /**
     * pending is cleared before forwarding, so each mark allows exactly one delivery. Values
     * arriving while not pending are dropped.
     */
    @Override
    public final void onChanged(Object t) {
        if (pending) {
            pending = false;
            observer.onChanged(t);
        }
    }
}
