// Stand-in for androidx.media3.common.PlaybackException (media3 is not served by Maven Central).
package androidx.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
