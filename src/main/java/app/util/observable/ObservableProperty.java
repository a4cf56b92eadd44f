/*
 * Delegated property that stores one value and lets subclasses veto and observe changes. setValue
 * first asks beforeChange, which accepts by default. Only when it accepts does setValue store the
 * new value and call afterChange with the old and new values.
 */
package app.util.observable;

import kotlin.reflect.KProperty;

public abstract class ObservableProperty implements ValueSetter {
    private Object value;

    public ObservableProperty(Object obj) {
        this.value = obj;
    }

    public abstract void afterChange(KProperty property, Object oldValue, Object newValue);

    public boolean beforeChange(KProperty property, Object oldValue, Object newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    public Object getValue(Object thisRef, KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        Object oldValue = this.value;
        // A veto leaves the value untouched and skips afterChange.
        if (beforeChange(property, oldValue, newValue)) {
            // The value is stored before afterChange runs, so the hook sees the new value through
            // getValue.
            this.value = newValue;
            afterChange(property, oldValue, newValue);
        }
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
