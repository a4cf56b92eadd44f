/*
 * Builder whose h_2 base starts from DiagnosticEventValue's shared default instance.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;

public final class DiagnosticEventValueBuilder extends h_2 {
    public DiagnosticEventValueBuilder() {
        super(DiagnosticEventValue.defaultInstance);
    }
}
