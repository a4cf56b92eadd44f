/*
 * Turns a Command into a "javascript:" URL calling window.dmpNativeBridgeSendCommand in the player
 * page and loads it into the webview held by webViewRef.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.dailymotion.player.android.sdk.PlayerLog;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.json.JSONObject;

public final class NativeBridgeSender {

    /**
     * Weak so the sender does not keep a destroyed webview alive; it starts empty, so sends are
     * dropped until a view is assigned.
     */
    public WeakReference<WebView> webViewRef = new WeakReference<>(null);

    // Function to send commands to the player webview
    public final void send(@NonNull Command command) {

        StringBuilder jsCallBuilder = new StringBuilder();

        jsCallBuilder.append("javascript:window.dmpNativeBridgeSendCommand('").append(command.name).append('\'');

        // The command type picks the second argument; a type matching none of these branches sends
        // the name alone.
        if (Objects.equals(command.type, NoneType.INSTANCE)) {
            // No value to add
        } else if (Objects.equals(command.type, StringType.INSTANCE)) {
            // A null string is sent as the JavaScript string "null"; otherwise quote escapes the
            // value, for example QualityCommand("hd") yields dmpNativeBridgeSendCommand('quality',
            // "hd").
            jsCallBuilder.append(", ").append(command.stringValue == null ? "\"null\"" : JSONObject.quote(command.stringValue));
        } else if (Objects.equals(command.type, NumberType.INSTANCE)) {
            jsCallBuilder.append(", ").append(command.longValue);
        } else if (Objects.equals(command.type, BooleanType.INSTANCE)) {
            jsCallBuilder.append(", ").append(command.booleanValue);
        } else if (Objects.equals(command.type, JsonType.INSTANCE)) {
            // The payload is inserted unquoted, so it must already be valid JavaScript, which JSON
            // objects are.
            jsCallBuilder.append(", ").append(command.buildPayload());
        }

        jsCallBuilder.append(")");
        String jsCall = jsCallBuilder.toString();

        PlayerLog.info("Sending js command: " + jsCall);
        WebView webView = webViewRef.get();
        // If the webview has been collected the command is logged but silently not delivered.
        if (webView != null) {
            webView.loadUrl(jsCall);
        }
    }

}
