/*
 * Base message from the app to the player webview: name becomes the JavaScript command name, and
 * type tells NativeBridgeSender which single value field, or the buildPayload() result, becomes
 * the call argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Command {

    @NonNull
    public final ArgType type;

    @NonNull
    public final String name;

    @Nullable public final String stringValue;
    @Nullable public final Long longValue;
    @Nullable public final Boolean booleanValue;

    public Command(@NonNull String name, @NonNull ArgType type, @Nullable String stringValue, @Nullable Long longValue, @Nullable Boolean booleanValue) {
        this.name = name;
        this.type = type;
        this.stringValue = stringValue;
        this.longValue = longValue;
        this.booleanValue = booleanValue;
    }

    /**
     * Subclasses using JsonType override this to supply the JSON argument; other types never have
     * it called by the sender.
     */
    @NonNull
    public String buildPayload() {
        return "";
    }

}
