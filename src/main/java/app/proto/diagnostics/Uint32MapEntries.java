/*
 * Holds one shared MapEntryType built from WireFormat$FieldType.c and UINT32, with 0 as third
 * argument.
 */
package app.proto.diagnostics;

import com.google.protobuf.WireFormat$FieldType;

import app.proto.runtime.MapEntryType;

public abstract class Uint32MapEntries {
	public static final MapEntryType entryType =
			new MapEntryType(
					WireFormat$FieldType.c,
					WireFormat$FieldType.UINT32,
					0);
}
