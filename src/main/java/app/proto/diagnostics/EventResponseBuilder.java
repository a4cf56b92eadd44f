/*
 * Builder whose h_2 base starts from EventResponse's shared default instance.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;

public final class EventResponseBuilder extends h_2 {
    public EventResponseBuilder() {
        super(EventResponse.defaultInstance);
    }
}
