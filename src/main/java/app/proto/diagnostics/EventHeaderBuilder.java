/*
 * Builder whose h_2 base starts from EventHeader's shared default instance.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;

public final class EventHeaderBuilder extends h_2 {
    public EventHeaderBuilder() {
        super(EventHeader.defaultInstance);
    }
}
