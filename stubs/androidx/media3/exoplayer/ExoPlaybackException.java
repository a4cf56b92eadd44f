// Stand-in for androidx.media3.exoplayer.ExoPlaybackException (media3 is not served by Maven
// Central).
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;

public final class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
