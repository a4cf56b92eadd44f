/*
 * Groups list-range checks with a kind-driven object: the static checks throw with messages built
 * by CommonHelpers, while the kind fixed at construction picks which scheduler is returned and how
 * toString reads. Conversion ignores kind and turns an Integer into a DiagnosticEventType.
 */
package app.proto.diagnostics;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventType;

import app.camera.CommonHelpers;
import app.proto.runtime.ValueConverter;
import app.scheduling.SchedulerBase;
import app.scheduling.provider.SchedulerProvider;
import app.scheduling.schedulers.BackgroundScheduler;
import app.scheduling.schedulers.UnconfinedScheduler;

public final class ActionFunction implements ValueConverter, SchedulerProvider {
    public final int kind;

    public ActionFunction(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Valid indexes run from 0 to size - 1; for size 3, index 3 throws IndexOutOfBoundsException,
     * and every index throws when size is 0.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException(
                    CommonHelpers.buildFormattedString("index: ", index, ", size: ", size)
            );
    }

    /**
     * Unlike checkIndex, index may equal size, so for size 3 positions 0 to 3 pass.
     */
    public static void checkPosition(int index, int size) {
        if (index < 0 || index > size) {
            String buildRangeMessage = CommonHelpers.buildFormattedString("index: ", index, ", size: ", size);
            throw new IndexOutOfBoundsException(buildRangeMessage);
        }
    }

    /**
     * Bounds are checked before order: fromIndex -1 throws IndexOutOfBoundsException, while
     * fromIndex 4, toIndex 2, size 5 passes the bounds and throws IllegalArgumentException.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(
                CommonHelpers.formatIntPair("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString()
            );
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(
                CommonHelpers.buildFormattedString("fromIndex: ", fromIndex, " > toIndex: ", toIndex)
            );
        }
    }

    @Override
    public final SchedulerBase scheduler() {
        int kind = this.kind;
        // Kind 18 yields no scheduler at all, 20 the unconfined one, and every other kind the
        // background one.
        switch (kind) {
            case 18:
                return null;
            case 20:
                SchedulerBase unconfinedDispatcher1 = UnconfinedScheduler.INSTANCE;
                return unconfinedDispatcher1;
            default:
                SchedulerBase defaultOrBinaryDispatcher = BackgroundScheduler.INSTANCE;
                return defaultOrBinaryDispatcher;
        }
    }

    @Override
    public final DiagnosticEventRequestOuterClass$DiagnosticEventType convert(Object value) {
        DiagnosticEventRequestOuterClass$DiagnosticEventType result = DiagnosticEventRequestOuterClass$DiagnosticEventType.b((Integer) value);
        DiagnosticEventRequestOuterClass$DiagnosticEventType fallback = DiagnosticEventRequestOuterClass$DiagnosticEventType.UNRECOGNIZED;
        // When DiagnosticEventType.b gives null for the number, UNRECOGNIZED is returned instead,
        // so callers never get null; a value that is not an Integer fails the cast.
        DiagnosticEventRequestOuterClass$DiagnosticEventType $result = result == null ? fallback : result;
        return $result;
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        switch (kind) {
            case 16:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}
