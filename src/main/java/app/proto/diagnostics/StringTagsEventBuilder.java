/*
 * Builder whose h_2 base starts from StringTagsEvent's shared default instance.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;

public final class StringTagsEventBuilder extends h_2 {
    public StringTagsEventBuilder() {
        super(StringTagsEvent.defaultInstance);
    }
}
