/*
 * Contract for a value that may not yet be initialized; getValue reads it.
 */
package app.unit;

public interface LazyValue {
    boolean isInitialized();

    Object getValue();
}
