// Stand-in for KLog (com.socks.library, not served by Maven Central): writes the app's verbose log
// lines to android.util.Log, and pretty-prints JSON text.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Static logging helpers over android.util.Log. */
public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static final int JSON_INDENT = 4;

    private KLog() {
    }

    /** Logs one message under the default tag. */
    public static void v(Object msg) {
        Log.v(DEFAULT_TAG, String.valueOf(msg));
    }

    /** Logs the messages, joined by spaces, under the given tag. */
    public static void v(String tag, Object... objects) {
        StringBuilder text = new StringBuilder();
        for (Object object : objects) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(object);
        }
        Log.v(tag, text.toString());
    }

    /** Logs a JSON object or array indented; text that is not JSON is logged as it is. */
    public static void json(String json) {
        String text = json == null ? "null" : json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(JSON_INDENT);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(JSON_INDENT);
            }
        } catch (JSONException e) {
            Log.e(DEFAULT_TAG, "Invalid JSON: " + e.getMessage());
        }
        Log.d(DEFAULT_TAG, text);
    }
}
