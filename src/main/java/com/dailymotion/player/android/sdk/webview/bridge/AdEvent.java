/*
 * Base for ad events sent to the player: every subclass goes out under the command name "ima" with
 * JsonType, so NativeBridgeSender inserts the subclass's buildPayload() result as the argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public abstract class AdEvent extends Command {

    /**
     * Raw JSON text that subclasses parse or nest when building the payload; it stays null when
     * the no-argument constructor is used.
     */
    @Nullable public final String eventJson;

    public AdEvent() {
        super("ima", JsonType.INSTANCE, null, null,null);
        eventJson = null;
    }

    public AdEvent(@Nullable String eventJson) {
        super("ima", JsonType.INSTANCE, null, null,null);
        this.eventJson = eventJson;
    }

    /**
     * Builds a bare event object, for example buildEvent("start") returns {"event":"start"}; the
     * checked JSONException from put is rethrown unchecked.
     */
    @NonNull
    public static String buildEvent(@NonNull String eventName) {
        try {
            JSONObject json = new JSONObject();
            json.put("event", eventName);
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
