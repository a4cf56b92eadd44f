/*
 * Builder whose h_2 base starts from EventRequest's shared default instance.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;

public final class EventRequestBuilder extends h_2 {
    public EventRequestBuilder() {
        super(EventRequest.defaultInstance);
    }
}
