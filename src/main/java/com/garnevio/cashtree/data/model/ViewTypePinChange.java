/*
 * Two constants; getEntries returns a Kotlin EnumEntries list built once from values(), in
 * declaration order.
 */
package com.garnevio.cashtree.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewTypePinChange {
    CHANGE_PIN,
    RE_TYPE_PIN_CHANGE;

    private static final EnumEntries<ViewTypePinChange> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ViewTypePinChange> getEntries() {
        return entries;
    }
}
