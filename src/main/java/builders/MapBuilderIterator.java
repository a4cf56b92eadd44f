/*
 * Each next checks index against map.f, saves the slot in lastReturned so the base class remove
 * can act on it, moves index past it and calls advance so the following hasNext sees the next slot
 * advance accepts.
 */
package builders;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

/* Iterates entries (kind 0), keys (kind 1) or values (any other kind) of a MapBuilder. */
public final class MapBuilderIterator extends MapBuilderIteratorBase implements Iterator, pk.a {
    public final int kind;

    public MapBuilderIterator(MapBuilder map, int i) {
        super(map);
        this.kind = i;
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (kind) {
            case 0:
                // Calling next when index has reached map.f throws NoSuchElementException.
                if (index >= map.f) {
                    throw new NoSuchElementException();
                }
                int i = index;
                index = i + 1;
                lastReturned = i;
                // The entry keeps only the map and slot, so setValue on it writes into the map.
                MapBuilderEntry entry = new MapBuilderEntry(map, i);
                advance();
                return entry;
            case 1:
                if (index >= map.f) {
                    throw new NoSuchElementException();
                }
                int i2 = index;
                index = i2 + 1;
                lastReturned = i2;
                Object key = map.a_3[i2];
                advance();
                return key;
            default:
                if (index >= map.f) {
                    throw new NoSuchElementException();
                }
                int i3 = index;
                index = i3 + 1;
                lastReturned = i3;
                Object[] objArr = map.b;
                // checkNotNull throws NullPointerException if map.b is null.
                Intrinsics.checkNotNull(objArr);
                Object value = objArr[lastReturned];
                advance();
                return value;
        }
    }
}
