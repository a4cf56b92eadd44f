/*
 * Reads and writes the stringTags map of the StringTagsEvent held by a StringTagsEventBuilder:
 * getTags hands out a read-only view, and putTag calls _builder.c() before touching the map.
 */
package app.proto.diagnostics;

import java.util.Collections;
import java.util.Map;

import com.google.protobuf.MapFieldLite;

import app.proto.dsl.ProtoMapView;

public final class StringTagsBuilder {
    public final StringTagsEventBuilder _builder;

    public StringTagsBuilder(StringTagsEventBuilder _builder) {
        this._builder = _builder;
    }

    public final ProtoMapView getTags() {
        // The view tracks the map object current now; after putTag swaps in a copy, an earlier
        // view no longer sees new tags.
        Map $this$unmodifiableMap = Collections.unmodifiableMap(((StringTagsEvent) _builder.b).stringTags);
        Map var2 = Collections.unmodifiableMap($this$unmodifiableMap);
        return new ProtoMapView(var2);
    }

    public final void putTag(ProtoMapView tags, String key, String value) {
        _builder.c();
        StringTagsEvent event = (StringTagsEvent) _builder.b;
        // Copy the tag map before writing if it is still shared.
        MapFieldLite stringTags = event.stringTags;
        if (!stringTags.a) {
            event.stringTags = stringTags.c();
        }
        // Putting an existing key replaces its previous value.
        event.stringTags.put(key, value);
    }
}
