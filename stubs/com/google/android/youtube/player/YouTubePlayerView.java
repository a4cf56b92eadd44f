// Stand-in for com.google.android.youtube.player.YouTubePlayerView (Google's YouTube Android Player
// API is not served by any registry): an empty view whose initialize() answers
// onInitializationSuccess on the main looper with a player that plays nothing. The player reports
// its events to the listeners the caller sets, on the main looper: a loaded video has no length,
// so once started it ends at once (video ended, playlist ended).
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored and success always follows, whereas the real view binds to
        // the YouTube app's service and can report onInitializationFailure.
        handler.post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    private final class Player implements YouTubePlayer {
        private PlaylistEventListener playlistListener;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private OnFullscreenListener fullscreenListener;
        private String videoId;
        private boolean fullscreen;
        private boolean released;

        @Override
        public void release() {
            // The real player throws IllegalStateException on calls made after release; here such
            // calls still run, but post() drops every event they queue.
            released = true;
            playlistListener = null;
            stateListener = null;
            playbackListener = null;
            fullscreenListener = null;
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            post(() -> {
                if (stateListener != null) {
                    stateListener.onLoading();
                    stateListener.onLoaded(videoId);
                }
            });
            play();
        }

        @Override
        public void play() {
            if (videoId == null) {
                return;
            }
            post(() -> {
                if (stateListener != null) {
                    stateListener.onVideoStarted();
                }
                if (playbackListener != null) {
                    playbackListener.onPlaying();
                }
                if (stateListener != null) {
                    stateListener.onVideoEnded();
                }
                if (playlistListener != null) {
                    playlistListener.onPlaylistEnded();
                }
            });
        }

        @Override
        public void pause() {
            post(() -> {
                if (playbackListener != null) {
                    playbackListener.onPaused();
                }
            });
        }

        /** The video has no length, so every seek lands at 0. */
        @Override
        public void seekToMillis(int milliSeconds) {
            post(() -> {
                if (playbackListener != null) {
                    playbackListener.onSeekTo(0);
                }
            });
        }

        @Override
        public int getCurrentTimeMillis() {
            return 0;
        }

        @Override
        public int getDurationMillis() {
            return 0;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen == fullscreen) {
                return;
            }
            this.fullscreen = fullscreen;
            post(() -> {
                if (fullscreenListener != null) {
                    fullscreenListener.onFullscreen(fullscreen);
                }
            });
        }

        /** The stand-in draws no controls, so the flags, the button and the style change nothing. */
        @Override
        public void setFullscreenControlFlags(int flags) {
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlaylistEventListener(PlaylistEventListener listener) {
            playlistListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        private void post(Runnable event) {
            handler.post(() -> {
                if (!released) {
                    event.run();
                }
            });
        }
    }
}
