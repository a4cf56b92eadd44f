/*
 * Copies the video title from each Dailymotion player-state reply into the row's secondary text
 * view. No other field of the state is used.
 */
package premium;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import app.ui.binding.NativeAdBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTitleStateListener implements PlayerView.PlayerStateCallback {
    public final NativeAdBinding binding;

    public VideoTitleStateListener(NativeAdBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        Intrinsics.checkNotNullParameter(playerState, "playerState");
        binding.secondaryText.setText(playerState.getVideoTitle());
    }
}
