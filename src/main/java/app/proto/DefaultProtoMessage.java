/*
 * Builder that starts from ProtoData's default instance through the lite-message base constructor.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class DefaultProtoMessage extends GeneratedMessageLite.Builder {
    public DefaultProtoMessage() {
        super(ProtoData.DEFAULT_INSTANCE);
    }
}
