/*
 * Kind-driven helper: kind picks the scheduler, whether a property name resolves to itself or to a
 * system property, and the toString text, while convert maps an Integer to a DiagnosticEventType
 * with an UNRECOGNIZED fallback. Kind is public and mutable, so it can change after construction.
 */
package app.proto.diagnostics;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventType;

import app.proto.runtime.ValueConverter;
import app.scheduling.SchedulerBase;
import app.scheduling.provider.SchedulerProvider;
import app.scheduling.schedulers.DefaultScheduler;
import app.scheduling.schedulers.MainScheduler;

public final class DiagnosticEventFunction implements ValueConverter, SchedulerProvider {
    public int kind;

    public DiagnosticEventFunction(int kind) {
        this.kind = kind;
    }

    // Kinds outside the known set fall back to 1.
    public DiagnosticEventFunction(int kind, int marker) {
        // For example 12 and 25 are kept, while 18, 21 or 30 become 1.
        this(kind == 3 || kind == 8 || kind == 5 || kind == 6 || kind >= 10 && kind <= 16
                || kind >= 23 && kind <= 29 ? kind : 1);
    }

    @Override
    public final SchedulerBase scheduler() {
        int kind = this.kind;
        // Only kind 21 gets the main scheduler; all others, including 1, get the default one.
        switch (kind) {
            case 21:
                SchedulerBase mainDispatcher = MainScheduler.INSTANCE;
                return mainDispatcher;
            default:
                SchedulerBase defaultCoroutineDispatcher = DefaultScheduler.INSTANCE;
                return defaultCoroutineDispatcher;
        }
    }

    public final Object resolveProperty(String name) {
        int kind = this.kind;
        switch (kind) {
            case 18:
                return name;
            default:
                // Returns null when the property is unset; a null name throws
                // NullPointerException.
                Object getProperty = System.getProperty(name);
                return getProperty;
        }
    }

    @Override
    public final DiagnosticEventRequestOuterClass$DiagnosticEventType convert(Object value) {
        DiagnosticEventRequestOuterClass$DiagnosticEventType result = DiagnosticEventRequestOuterClass$DiagnosticEventType.b((Integer) value);
        DiagnosticEventRequestOuterClass$DiagnosticEventType fallback = DiagnosticEventRequestOuterClass$DiagnosticEventType.UNRECOGNIZED;
        DiagnosticEventRequestOuterClass$DiagnosticEventType $result = result == null ? fallback : result;
        return $result;
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        switch (kind) {
            // Kind 18, the one that echoes names back in resolveProperty, reports itself as
            // IdentityFunction.
            case 18:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
