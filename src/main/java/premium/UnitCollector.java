/*
 * Flow collector that discards each emitted value and returns Unit without suspending. The four
 * shared instances differ only in kind. Kind 0, kind 3 and any other value outside 1 and 2 cast
 * the value to Boolean and unbox it, while kinds 1 and 2 cast it to Unit. A value of the wrong
 * type fails with ClassCastException, and a null Boolean fails with NullPointerException.
 */
package premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCollector implements FlowCollector {
    public static final UnitCollector booleanSink = new UnitCollector(0);
    public static final UnitCollector unitSink = new UnitCollector(1);
    public static final UnitCollector unitSinkAlt = new UnitCollector(2);
    public static final UnitCollector booleanSinkAlt = new UnitCollector(3);
    public final int kind;

    public UnitCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit value = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    ((Boolean) obj).booleanValue();
                    return value;
                }
            case 1:
                {
                    Unit unit = (Unit) obj;
                    return value;
                }
            case 2:
                {
                    Unit unit = (Unit) obj;
                    return value;
                }
            default:
                {
                    ((Boolean) obj).booleanValue();
                    return value;
                }
        }
    }
}
