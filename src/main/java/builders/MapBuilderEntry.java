/*
 * Map.Entry over one MapBuilder slot: it holds just the map and slot index and reads key and value
 * from map.a_3 and map.b on each call, so later writes to that slot show through. equals and
 * hashCode follow the Map.Entry rules, so it matches other entries with equal key and value.
 */
package builders;

import java.util.Map;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

import q8.h0_2;

public final class MapBuilderEntry implements Map.Entry, pk.a {
    public final MapBuilder map;
    public final int index;

    public MapBuilderEntry(MapBuilder map, int i) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = obj instanceof Map.Entry ? (Map.Entry) obj : null;
        return entry != null && Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue());
    }

    @Override
    public final Object getKey() {
        return map.a_3[index];
    }

    @Override
    public final Object getValue() {
        Object[] objArr = map.b;
        Intrinsics.checkNotNull(objArr);
        return objArr[index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Example: key hash 5 and value hash 3 give 5 ^ 3 = 6; a null key or value counts as 0.
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object v) {
        MapBuilder mapBuilder = map;
        mapBuilder.b();
        Object[] objArr = mapBuilder.b;
        // A null map.b is first replaced by the array h0_2.b returns for the length of map.a_3, so
        // the write has an array to go into.
        if (objArr == null) {
            objArr = h0_2.b(mapBuilder.a_3.length);
            mapBuilder.b = objArr;
        }
        Object old = objArr[index];
        objArr[index] = v;
        return old;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
