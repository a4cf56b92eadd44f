// Stand-in for androidx.media3.exoplayer.ExoPlayer (media3 is not served by Maven Central): a
// player that decodes nothing. prepare() buffers, then reports ready on the main looper; a media
// item without an address fails with an ExoPlaybackException instead.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;
        private boolean built;

        public Builder(Context context) {
            this.context = context;
        }

        /** A builder builds one player only, as the real one does. */
        public ExoPlayer build() {
            if (built) {
                throw new IllegalStateException("build() already called");
            }
            built = true;
            return new PlaceholderPlayer();
        }
    }

    final class PlaceholderPlayer implements ExoPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<Listener> listeners = new ArrayList<>();
        private MediaItem mediaItem;
        private boolean playWhenReady;
        private int state = STATE_IDLE;
        private boolean released;

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void prepare() {
            changeState(STATE_BUFFERING);
            handler.post(() -> {
                if (released) {
                    return;
                }
                if (mediaItem == null || mediaItem.uri == null || mediaItem.uri.toString().isEmpty()
                        || "null".equals(mediaItem.uri.toString())) {
                    changeState(STATE_IDLE);
                    for (Listener listener : new ArrayList<>(listeners)) {
                        listener.onPlayerError(new ExoPlaybackException("Source error: no media address"));
                    }
                } else {
                    changeState(STATE_READY);
                }
            });
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public int getPlaybackState() {
            return state;
        }

        /** Seeking back from the end makes the player ready again. */
        @Override
        public void seekTo(long positionMs) {
            if (state == STATE_ENDED) {
                changeState(STATE_READY);
            }
        }

        @Override
        public void stop() {
            playWhenReady = false;
            changeState(STATE_IDLE);
        }

        @Override
        public void release() {
            released = true;
            listeners.clear();
            state = STATE_IDLE;
        }

        private void changeState(int newState) {
            if (state == newState) {
                return;
            }
            state = newState;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlaybackStateChanged(newState);
            }
        }
    }
}
