// Stand-in for Tray's net.grandcentrix.tray.core.ItemNotFoundException (Tray is not served by Maven
// Central): thrown when a key has no stored value.
package net.grandcentrix.tray.core;

/** Thrown by the preference getters without a default when the key is not stored. */
public class ItemNotFoundException extends Exception {
    public ItemNotFoundException(String message) {
        super(message);
    }
}
