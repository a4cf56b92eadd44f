/*
 * Builder whose h_2 base starts from EventBatchWrapper's shared default instance.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;

public final class EventBatchWrapperBuilder extends h_2 {
    public EventBatchWrapperBuilder() {
        super(EventBatchWrapper.defaultInstance);
    }
}
