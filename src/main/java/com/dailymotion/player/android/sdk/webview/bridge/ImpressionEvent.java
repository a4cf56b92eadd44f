/*
 * Builds the "impression" event for the player, nesting the raw ad JSON under an "ad" key instead
 * of merging its fields into the top level the way the other ad events do.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class ImpressionEvent extends AdEvent {

    public ImpressionEvent(@NonNull String eventString) {
        super(eventString);
    }

    @Override
    @NonNull
    public final String buildPayload() {
        try {
            JSONObject json = new JSONObject();
            json.put("event", "impression");
            // With eventJson null the payload is just {"event":"impression"}; with {"id":1} it
            // becomes {"event":"impression","ad":{"id":1}}, and malformed text throws from the
            // JSONObject constructor.
            if (eventJson != null) {
                json.put("ad", new JSONObject(eventJson));
            }
            return json.toString();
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
