/*
 * Sends the caller's ad configuration map to the player as one JSON object under the command name
 * "set-ads-config".
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONObject;

public final class SetAdsConfigCommand extends Command {

    /**
     * Read only when the payload is built, so changes to the map before sending are included.
     */
    @NonNull public final Map<String, Object> customConfig;

    public SetAdsConfigCommand(@NonNull Map<String,Object> customConfig) {
        super("set-ads-config", JsonType.INSTANCE, null, null, null);
        this.customConfig = customConfig;
    }

    @Override
    @NonNull
    public final String buildPayload() {

        try {
            JSONObject obj = new JSONObject();
            // Each entry becomes one top-level key; values go to JSONObject.put as given.
            for (Map.Entry<String, Object> entry : customConfig.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // A null key or a NaN or infinite number makes put throw JSONException, which
                // rethrow passes up unchecked and aborts the whole send.
                obj.put(key, value);
            }
            return obj.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
