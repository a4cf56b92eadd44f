/*
 * Reads an optional string from a JSONObject, giving null instead of throwing.
 */
package com.dailymotion.player.android.sdk.utils;

import org.json.JSONObject;

public abstract class JsonUtils {
    public static final String getStringOrNull(String name, JSONObject jSONObject) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        // An absent key and an explicit JSON null both return null before getString is tried.
        if (!jSONObject.has(name) || jSONObject.isNull(name)) {
            return null;
        }
        try {
            return jSONObject.getString(name);
        } catch (Exception exception) {
            return null;
        }
    }
}
