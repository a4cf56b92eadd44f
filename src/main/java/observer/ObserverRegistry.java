/*
 * LiveData that hands each set value to each observer at most once. Every observer is wrapped in
 * an ObserverWrapper kept in observers. setValue marks all wrappers pending before dispatching,
 * and a wrapper forwards a value only while pending, then clears the flag. A value LiveData would
 * otherwise redeliver, such as the current value given to an observer that registers later, is
 * therefore held back until the next setValue.
 */
package observer;

import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverRegistry<T> extends MutableLiveData<T> {
    /**
     * Holds one wrapper per observer. observe and observeForever skip an observer whose exact
     * instance is already wrapped, so it is never registered twice, even with a different owner.
     */
    public final ArraySet<ObserverWrapper> observers = new ArraySet<>(0);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ArraySet<ObserverWrapper> wrappers = observers;
        Iterator<ObserverWrapper> iterator = wrappers.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((ObserverWrapper) found).observer != observer);
        if ((ObserverWrapper) found != null) {
            return;
        }
        ObserverWrapper observerWrapper = new ObserverWrapper(observer);
        wrappers.add(observerWrapper);
        super.observe(owner, observerWrapper);
    }

    @Override
    public final void observeForever(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        ArraySet<ObserverWrapper> wrappers = observers;
        Iterator<ObserverWrapper> iterator = wrappers.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((ObserverWrapper) found).observer != observer);
        if ((ObserverWrapper) found != null) {
            return;
        }
        ObserverWrapper observerWrapper = new ObserverWrapper(observer);
        wrappers.add(observerWrapper);
        super.observeForever(observerWrapper);
    }

    @Override
    public final void removeObserver(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // A wrapper passed in directly is removed by identity. Otherwise the first wrapper whose
        // observer equals the argument is removed, using equals rather than the identity check
        // used when adding.
        if ((observer instanceof ObserverWrapper) && observers.remove(observer)) {
            super.removeObserver(observer);
            return;
        }
        ArraySet<ObserverWrapper> wrappers = observers;
        Iterator<ObserverWrapper> iterator = wrappers.iterator();
        while (iterator.hasNext()) {
            ObserverWrapper observerWrapper = (ObserverWrapper) iterator.next();
            if (Intrinsics.areEqual(observerWrapper.observer, observer)) {
                iterator.remove();
                super.removeObserver(observerWrapper);
                return;
            }
        }
    }

    @Override
    public final void setValue(T value) {
        Iterator it = observers.iterator();
        while (it.hasNext()) {
            ObserverWrapper next = (ObserverWrapper) it.next();
            // Flags are set before super.setValue because LiveData dispatches during that call. An
            // inactive observer keeps its flag until it becomes active and then gets only the
            // latest value.
            next.pending = true;
        }
        super.setValue(value);
    }
}
