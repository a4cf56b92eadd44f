/*
 * Describes a configuration request by player id and field list, and turns a JSON response into a
 * PlayerConfiguration that carries the request's player id.
 */
package com.dailymotion.player.android.sdk.utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerConfigurationRequest {
    public final List requestedFields;
    public final String playerId;

    public PlayerConfigurationRequest(final String playerId, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "requestedFields");
        this.playerId = playerId;
        this.requestedFields = list;
    }

    public static final PlayerConfiguration toConfiguration(PlayerConfigurationRequest request, JSONObject json) throws JSONException {
        String str = request.playerId;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "<this>");
        // A missing key leaves the flag null; a present value that getBoolean can't read as a
        // boolean, including JSON null, throws JSONException out of this method.
        Boolean valueOf = json.has("enable_ads_controls") ? Boolean.valueOf(json.getBoolean("enable_ads_controls")) : null;
        return new PlayerConfiguration(str, valueOf);
    }
}
