/*
 * Takes a raw ad event JSON string and re-emits it as "ad_error", the same event name AdErrorEvent
 * produces, so the player cannot tell the two apart.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class AdErrorFallbackEvent extends AdEvent {

    public AdErrorFallbackEvent(@NonNull String eventString) {
        super(eventString);
    }

    @Override
    @NonNull
    public final String buildPayload() {
        try {
            JSONObject event = new JSONObject(eventJson);
            // Any existing "event" value in the incoming JSON is overwritten here; every other
            // field passes through as received.
            event.put("event", "ad_error");
            return event.toString();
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
