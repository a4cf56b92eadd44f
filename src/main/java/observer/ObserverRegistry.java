package observer;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.v_2;

import app.collection.ArrayBackedSet;
import app.collection.IndexedIterator;
import app.collection.SetIterator;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps one ObserverWrapper per distinct observer and marks all of them pending in j. Each wrapper
 * then forwards at most once per j call.
 */
public final class ObserverRegistry extends f0_2 {
    public final ArrayBackedSet observers = new ArrayBackedSet(0);

    @Override
    public final void e(v_2 owner, i0_2 observer) {
        Intrinsics.h(owner, "owner");
        ArrayBackedSet wrappers = observers;
        IndexedIterator iterator = new SetIterator(wrappers);
        Object found;
        // The match is by identity, not equals. An observer instance that is already wrapped is
        // ignored, so super.e never receives a second wrapper for it.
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
        super.e(owner, observerWrapper);
    }

    @Override
    public final void f(i0_2 observer) {
        Intrinsics.h(observer, "observer");
        ArrayBackedSet wrappers = observers;
        IndexedIterator iterator = new SetIterator(wrappers);
        Object found;
        // Same identity check as in e, so repeat registrations are ignored here as well.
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
        super.f(observerWrapper);
    }

    @Override
    public final void i(i0_2 observer) {
        Intrinsics.h(observer, "observer");
        // Accepts either a wrapper or the original observer. The fallback search below matches
        // with areEqual (equals), unlike the identity match used when adding. When nothing
        // matches, nothing is removed.
        if ((observer instanceof ObserverWrapper) && observers.remove(observer)) {
            super.i(observer);
            return;
        }
        ArrayBackedSet wrappers = observers;
        IndexedIterator iterator = new SetIterator(wrappers);
        while (iterator.hasNext()) {
            ObserverWrapper observerWrapper = (ObserverWrapper) iterator.next();
            if (Intrinsics.areEqual(observerWrapper.observer, observer)) {
                iterator.remove();
                super.i(observerWrapper);
                return;
            }
        }
    }

    @Override
    public final void j(Object value) {
        Iterator it = observers.iterator();
        while (it.hasNext()) {
            ObserverWrapper next = (ObserverWrapper) it.next();
            // The marks must be set before super.j, otherwise the wrappers drop the value.
            next.pending = true;
        }
        super.j(value);
    }
}
