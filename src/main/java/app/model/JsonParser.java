package app.model;

import app.events.util.AppSettingsProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a {@link Snapshot} from JSON.
 */
public interface JsonParser {
    /**
     * Malformed input surfaces as JSONException, a checked exception callers must handle.
     */
    Snapshot parse(AppSettingsProvider context, JSONObject json) throws JSONException;
}
