/*
 * Holds a single shared integer constant, set to zero in a static initializer.
 */
package app.ui;

public abstract class Defaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
