/*
 * Every method switches on kind to act as the entry set or the key set of the backing map. Reads,
 * clear and removals go to the backing map, and iteration uses MapBuilderIterator with kind 0 for
 * entries or 1 for keys, while adding throws UnsupportedOperationException because neither view
 * can build a mapping on its own. Bulk removals call backing.b() before the inherited versions,
 * which remove through those iterators.
 */
package builders;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import dk.f_2;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

/* Entry set (kind 0) or key set (any other kind) backed by a MapBuilder. */
public final class MapBuilderView extends f_2 {
    public final int kind;
    public final MapBuilder backing;

    public MapBuilderView(MapBuilder backing, int kind) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException for a non-entry argument and the check throws
                // NullPointerException for null, before the unsupported-operation error.
                Intrinsics.checkNotNullParameter((Map.Entry) obj, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Non-entries, including null, give false without reaching the backing map; entries are
     * checked by backing.d.
     */
    public final boolean containsEntry(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Intrinsics.checkNotNullParameter((Map.Entry) obj, "element");
        return backing.d((Map.Entry) obj);
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                backing.clear();
                return;
            default:
                backing.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (kind) {
            case 0:
                return containsEntry(obj);
            default:
                return backing.containsKey(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                // Entry sets hand the whole collection to backing.c; key sets use the inherited
                // element-by-element check.
                return backing.c(collection);
            default:
                return super.containsAll(collection);
        }
    }

    /**
     * Removes only when the key is found and its stored value also equals the entry's value.
     * Example: with {a=1}, removing a=2 returns false and keeps a; removing a=1 removes it.
     */
    public final boolean removeEntry(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Intrinsics.checkNotNullParameter((Map.Entry) obj, "element");
        MapBuilder mapBuilder = backing;
        mapBuilder.getClass();
        mapBuilder.b();
        int f = mapBuilder.f(((Map.Entry) obj).getKey());
        // A negative result from f means the key is absent, so nothing is removed.
        if (f >= 0) {
            Object[] objArr = mapBuilder.b;
            Intrinsics.checkNotNull(objArr);
            if (Intrinsics.areEqual(objArr[f], ((Map.Entry) obj).getValue())) {
                mapBuilder.i(f);
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                // Both kinds report backing.h, since a map has exactly one entry and one key per
                // mapping.
                return backing.h;
            default:
                return backing.h;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return backing.isEmpty();
            default:
                return backing.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                MapBuilder mapBuilder = backing;
                mapBuilder.getClass();
                // Kind 0 iterators yield MapBuilderEntry objects that write through to the map;
                // kind 1 yields keys.
                return new MapBuilderIterator(mapBuilder, 0);
            default:
                MapBuilder mapBuilder2 = backing;
                mapBuilder2.getClass();
                return new MapBuilderIterator(mapBuilder2, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (kind) {
            case 0:
                return removeEntry(obj);
            default:
                MapBuilder mapBuilder = backing;
                mapBuilder.b();
                // A key found at slot f is removed and true returned; an absent key gives false
                // with the map untouched.
                int f = mapBuilder.f(obj);
                if (f >= 0) {
                    mapBuilder.i(f);
                } else {
                    f = -1;
                }
                return f >= 0;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                MapBuilder mapBuilder = backing;
                // backing.b() runs before the inherited removal, which removes matches through
                // this view's iterator and so through MapBuilderIteratorBase.remove.
                mapBuilder.b();
                return super.removeAll(collection);
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                MapBuilder mapBuilder2 = backing;
                mapBuilder2.b();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                // Same order as removeAll: backing.b() first, then the inherited pass drops each
                // element missing from the given collection.
                MapBuilder mapBuilder = backing;
                mapBuilder.b();
                return super.retainAll(collection);
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                MapBuilder mapBuilder2 = backing;
                mapBuilder2.b();
                return super.retainAll(collection);
        }
    }
}
