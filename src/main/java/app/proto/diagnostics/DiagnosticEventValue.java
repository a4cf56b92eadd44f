/*
 * Message type on the i_2 base whose shared default instance is registered with i_2.w when the
 * class loads; the l method answers each GeneratedMessageLite$MethodToInvoke ordinal with a
 * schema, new instance, builder, default instance or parser.
 */
package app.proto.diagnostics;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.i_2;

import app.proto.runtime.MessageParser;
import app.proto.runtime.MessageSchema;

public final class DiagnosticEventValue extends i_2 {
    public static final DiagnosticEventValue defaultInstance = new DiagnosticEventValue();

    static {
        // Runs after the field initializer above, so defaultInstance is already non-null when
        // passed in.
        i_2.w(DiagnosticEventValue.class, defaultInstance);
    }

    public int bitField0_;

    @Override
    public final Object l(GeneratedMessageLite$MethodToInvoke instance) {
        switch (instance.ordinal()) {
            case 0:
                return (Byte) (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchema(
                        DiagnosticEventValue.defaultInstance, "", new Object[]{"bitField0_", "type_", "customType_", "value_"}
                );
            case 3:
                return new DiagnosticEventValue();
            case 4:
                return new DiagnosticEventValueBuilder();
            case 5:
                return DiagnosticEventValue.defaultInstance;
            case 6:
                // Lazily creates the shared parser.
                MessageParser parser = DiagnosticEventValue.parser;
                if (parser == null) {
                    synchronized (DiagnosticEventValue.class) {
                        // Reading again under the class lock means two threads racing here still
                        // end up sharing one MessageParser; the volatile field makes the published
                        // parser visible to readers outside the lock.
                        parser = DiagnosticEventValue.parser;
                        if (parser == null) {
                            parser = new MessageParser();
                            DiagnosticEventValue.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static volatile MessageParser parser;
}
