/*
 * Shared marker type that makes NativeBridgeSender insert a command's buildPayload() output as the
 * call argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class JsonType extends ArgType {
    public static final JsonType INSTANCE = new JsonType();

    public JsonType() {
        super(0);
    }
}
