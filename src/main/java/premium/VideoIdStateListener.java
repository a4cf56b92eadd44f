/*
 * Turns a Dailymotion player-state reply into a Kotlin callback. When a state arrives, only its
 * video id is passed to the given function and the rest of the state is ignored.
 */
package premium;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoIdStateListener implements PlayerView.PlayerStateCallback {
    public final Function1 videoIdCallback;

    public VideoIdStateListener(Function1 videoIdCallback) {
        this.videoIdCallback = videoIdCallback;
    }

    @Override // com.dailymotion.player.android.sdk.PlayerView.PlayerStateCallback
    public void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        Intrinsics.checkNotNullParameter(playerState, "playerState");
        // The function's return value is discarded; only the call matters.
        videoIdCallback.invoke(playerState.getVideoId());
    }
}
