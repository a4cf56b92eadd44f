/*
 * Cursor shared by the MapBuilder iterators: index is the next slot to return and lastReturned the
 * slot from the last next, or -1 when remove is not allowed. The constructor calls advance so
 * index starts on a slot whose map.c value is not negative.
 */
package builders;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapBuilderIteratorBase {
    public final MapBuilder map;
    public int index;
    public int lastReturned;

    public MapBuilderIteratorBase(MapBuilder map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.lastReturned = -1;
        advance();
    }

    /* Skips slots that hold no entry. */
    public final void advance() {
        int j;
        do {
            j = index;
            // Example: with map.f 4 and map.c {0, -1, -1, 2}, index 1 moves to 3; at map.f it
            // stops and hasNext turns false.
            if (j < map.f) {
                MapBuilder mapBuilder = map;
                if (mapBuilder.c[j] >= 0) {
                    return;
                }
                j++;
                index = j;
            } else {
                return;
            }
        } while (j < map.f);
    }

    public final boolean hasNext() {
        return index < map.f;
    }

    public final void remove() {
        if (!(lastReturned != -1)) {
            throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
        }
        map.b();
        map.i(lastReturned);
        // Resetting to -1 makes a second remove without a new next throw.
        lastReturned = -1;
    }
}
