package com.garnevio.cashtree.data.model;

import enumentries.EnumEntryList;

import kotlin.enums.a;

public enum ViewTypePinChange {
    CHANGE_PIN,
    RE_TYPE_PIN_CHANGE;

    /**
     * Held in a static field, so getEntries returns the same object on every call.
     */
    private static final EnumEntryList entries = a.a(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
