/*
 * Builder whose h_2 base starts from EventMessage's shared default instance.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;

public final class EventMessageBuilder extends h_2 {
    public EventMessageBuilder() {
        super(EventMessage.defaultInstance);
    }
}
