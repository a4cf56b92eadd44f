/*
 * Builder on the h_2 base whose starting message is chosen by an int kind; the two-argument
 * constructors narrow kind to one of two values before that choice is made.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;
import com.google.protobuf.i_2;

import app.proto.DiagnosticRecord;

public final class DiagnosticEventBuilder extends h_2 {
    public DiagnosticEventBuilder(int kind) {
        super(defaultInstanceFor(kind));
    }

    public DiagnosticEventBuilder(int kind, int marker) {
        // Kind 3 keeps 3 (EventPayload); any other kind becomes 2 (EventCategory), and marker only
        // selects this overload.
        this(kind != 3 ? 2 : 3);
    }

    public DiagnosticEventBuilder(int kind, Object marker) {
        // Kind 6 keeps 6 (EventTiming); any other kind becomes 5 (EventDetail).
        this(kind != 6 ? 5 : 6);
    }

    // Picks the default message this builder starts from.
    private static i_2 defaultInstanceFor(int kind) {
        switch (kind) {
            case 1:
                return ShopItem.defaultInstance;
            case 2:
                return EventCategory.defaultInstance;
            case 3:
                return EventPayload.defaultInstance;
            case 4:
                return EventAttribute.defaultInstance;
            case 5:
                return EventDetail.defaultInstance;
            case 6:
                return EventTiming.defaultInstance;
            case 7:
                return EventSource.defaultInstance;
            case 8:
                return EventContext.defaultInstance;
            case 9:
                return EventSnapshot.defaultInstance;
            case 10:
                return EventLog.defaultInstance;
            case 11:
                return DiagnosticRecord.defaultInstance;
            // Kind 0, negatives and anything above 11 all start from DiagnosticEvent.
            default:
                return DiagnosticEvent.defaultInstance;
        }
    }
}
