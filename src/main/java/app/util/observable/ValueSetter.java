package app.util.observable;

import uk.n_2;

/**
 * Write side of a property: gets the owning object, the property and the new value.
 */
public interface ValueSetter {
    void setValue(Object thisRef, n_2 property, Object value);
}
