/*
 * Wraps a platform CollectionItemInfo so callers can hold it through a compat type, with a factory
 * that obtains the platform object from its row, column, span and selection values.
 */
package compat;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoCompat {

    public final Object platformInfo;

    public CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo) {
        this.platformInfo = collectionItemInfo;
    }

    public static CollectionItemInfoCompat obtain(
            int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // The heading flag is always passed as false, so items from this factory are never
        // headings.
        AccessibilityNodeInfo.CollectionItemInfo item =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        rowIndex, rowSpan, columnIndex, columnSpan, false, selected);

        return new CollectionItemInfoCompat(item);
    }
}
