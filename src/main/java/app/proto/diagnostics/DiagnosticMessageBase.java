/*
 * Abstract subclass of i_2 that declares no members of its own.
 */
package app.proto.diagnostics;

import com.google.protobuf.i_2;

public abstract class DiagnosticMessageBase extends i_2 {
}
