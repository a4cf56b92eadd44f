/*
 * Command that asks the player to load content, sending only the video, playlist and start time
 * that are non-null as a single JSON object argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class LoadCommand extends Command {

    public final String video;

    public final String playlist;

    public final Long startTime;

    public LoadCommand(String video, String playlist, Long startTime) {

        super("load", JsonType.INSTANCE, null, null,null);
        this.video = video;
        this.playlist = playlist;
        this.startTime = startTime;
    }

    @Override
    @NonNull
    public final String buildPayload() {
        // Built by hand: strings are escaped with JSONObject.quote and the Long is written as a
        // bare number, for example LoadCommand("x1", null, 30L) yields {"video":"x1","start":30},
        // and all nulls yield {}.
        List<String> params = new ArrayList<>();
        if (video != null) {
            params.add("\"video\":" + JSONObject.quote(video));
        }
        if (playlist != null) {
            params.add("\"playlist\":" + JSONObject.quote(playlist));
        }
        if(startTime != null) {
            params.add("\"start\":" + startTime);
        }
        return "{" + TextUtils.join(",", params) + "}";
    }

}
