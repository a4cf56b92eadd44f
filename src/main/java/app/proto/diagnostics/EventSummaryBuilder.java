/*
 * Builder whose h_2 base starts from EventSummary's shared default instance.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;

public final class EventSummaryBuilder extends h_2 {
    public EventSummaryBuilder() {
        super(EventSummary.defaultInstance);
    }
}
