/*
 * Write side of a property delegate, implemented by ObservableProperty.
 */
package app.util.observable;

import kotlin.reflect.KProperty;

public interface ValueSetter {
    void setValue(Object thisRef, KProperty property, Object value);
}
