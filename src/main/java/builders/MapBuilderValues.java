/*
 * Values collection over a MapBuilder: contains, clear and removal go to the backing map, while
 * adding throws UnsupportedOperationException because a value cannot be stored without a key.
 * Iteration uses MapBuilderIterator with kind 2, and size reads backing.h.
 */
package builders;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MapBuilderValues extends AbstractCollection
        implements Collection, pk.b_2 {
    public final MapBuilder backing;

    public MapBuilderValues(MapBuilder backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return backing.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        MapBuilder mapBuilder = backing;
        mapBuilder.getClass();
        return new MapBuilderIterator(mapBuilder, 2);
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder mapBuilder = backing;
        mapBuilder.b();
        int i = mapBuilder.f;
        // Search from the last slot for a present entry holding the value.
        while (--i >= 0) {
            // Slots whose c value is negative are skipped; only the first match found, the one in
            // the highest slot, is removed. Example: value x in slots 0 and 2 removes slot 2 and
            // returns true.
            if (mapBuilder.c[i] < 0) {
                continue;
            }
            Object[] objArr = mapBuilder.b;
            Intrinsics.checkNotNull(objArr);
            if (Intrinsics.areEqual(objArr[i], obj)) {
                mapBuilder.i(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // backing.b() runs before the inherited bulk removal, which removes through this view's
        // iterator.
        backing.b();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // As in removeAll, backing.b() runs first; AbstractCollection.retainAll then removes each
        // value not in the given collection through the iterator.
        backing.b();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return backing.h;
    }
}
