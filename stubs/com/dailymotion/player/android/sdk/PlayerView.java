// Stand-in for com.dailymotion.player.android.sdk.PlayerView (the Dailymotion player SDK is not
// served by Maven Central): a dark placeholder box that holds one video id, plays nothing and
// reports play, pause and its state to the listeners given at creation. Like the SDK's web player,
// it reports play and pause events afterwards, on the main looper, in the order they happened.
package com.dailymotion.player.android.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public class PlayerView extends FrameLayout {

    public interface PlayerStateCallback {
        void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState);
    }

    private final String videoId;
    private final VideoListener videoListener;
    private final Handler events = new Handler(Looper.getMainLooper());
    private boolean playing;
    private boolean started;
    private boolean destroyed;

    public PlayerView(Context context, String videoId, VideoListener videoListener) {
        super(context);
        this.videoId = videoId;
        this.videoListener = videoListener;
        setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(context);
        label.setText("Video");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void play() {
        if (destroyed || playing) {
            return;
        }
        playing = true;
        boolean first = !started;
        started = true;
        report(() -> {
            if (first) {
                videoListener.onVideoStart(this);
            }
            videoListener.onVideoPlay(this);
            videoListener.onVideoPlaying(this);
        });
    }

    public void pause() {
        if (destroyed || !playing) {
            return;
        }
        playing = false;
        report(() -> videoListener.onVideoPause(this));
    }

    private void report(Runnable event) {
        if (videoListener != null) {
            events.post(() -> {
                if (!destroyed) {
                    event.run();
                }
            });
        }
    }

    public void destroy() {
        playing = false;
        destroyed = true;
    }

    /** Answers at once with the video this player holds; its title is the video id. */
    public void getState(PlayerStateCallback callback) {
        callback.onPlayerStateReceived(this, new PlayerEvent.PlayerState(videoId, videoId));
    }
}
