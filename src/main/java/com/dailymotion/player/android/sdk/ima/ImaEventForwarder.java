/*
 * Relays IMA ad callbacks to the web player by sending a matching bridge event through the
 * session's commandBridge for each callback that has one. Loader errors, manager errors and ad
 * start also settle a pending start. When session.awaitingAdStart is set, they clear it, report
 * false on errors or true on start to startCallback, and then ask the session to pause its ad
 * container. Content pause and resume requests toggle session.contentPaused and bring either the
 * ad container or the player web view to the front. The fullscreen callbacks trigger the player
 * view's fullscreen-requested event. All shared state lives in the ImaSession.
 */
package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaCallback;
import com.dailymotion.player.android.sdk.webview.bridge.AdClickedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdCompleteEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdDurationChangeEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdErrorEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdErrorFallbackEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdFirstQuartileEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdMidPointEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdPauseEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdResumeEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdSkippedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdThirdQuartileEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdTimeUpdateEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdsLoadedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AllAdsCompletedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ContentPauseRequestedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ContentResumeRequestedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ImpressionEvent;

import kotlin.jvm.functions.Function1;

public final class ImaEventForwarder implements ImaCallback {
    /**
     * Shared state for every callback here; each one reads it, writes it or sends through its
     * commandBridge.
     */
    public final ImaSession session;

    public ImaEventForwarder(ImaSession imaSession) {
        this.session = imaSession;
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adsLoaded() {
        this.session.commandBridge.send(new AdsLoadedEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adsLoaderError(String eventString) {
        // Only the first error or start after a pending start settles it; once the flag is
        // cleared, later errors just send their bridge event.
        if (this.session.awaitingAdStart) {
            this.session.awaitingAdStart = false;
            l_2 function1 = this.session.startCallback;
            if (function1 != null) {
                // If a start callback is set, it is told that the ad did not start.
                function1.invoke(false);
            }
            // This has an effect only when contentPaused is true and the ad container is still
            // referenced.
            this.session.pauseAdContainer();
        }
        // Sent whether or not a start was pending, and after that start has been settled.
        this.session.commandBridge.send(new AdErrorEvent(eventString));
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adsManagerError(String eventString) {
        if (this.session.awaitingAdStart) {
            this.session.awaitingAdStart = false;
            l_2 function1 = this.session.startCallback;
            if (function1 != null) {
                function1.invoke(false);
            }
            this.session.pauseAdContainer();
        }
        // Manager errors go out as the fallback error event, while loader errors use the plain
        // error event.
        this.session.commandBridge.send(new AdErrorFallbackEvent(eventString));
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void contentResumeRequested() {
        this.session.commandBridge.send(new ContentResumeRequestedEvent());
        // Cleared after the event is sent, so any later pauseAdContainer call does nothing.
        this.session.contentPaused = false;
        // The view is weakly held and may already be gone; in that case only the event and the
        // flag change take effect.
        PlayerView playerView = this.session.playerViewRef.get();
        if (playerView != null) {
            playerView.bringPlayerWebViewToFront$sdk_release();
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void contentPauseRequested() {
        this.session.commandBridge.send(new ContentPauseRequestedEvent());
        // Set here so that an adStarted that follows will pause the ad container.
        this.session.contentPaused = true;
        PlayerView playerView = this.session.playerViewRef.get();
        if (playerView != null) {
            playerView.bringAdContainerToFront$sdk_release();
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adStarted(String eventString) {
        // Unlike the error paths, the bridge event goes out before the pending start is settled.
        this.session.commandBridge.send(new ImpressionEvent(eventString));
        if (this.session.awaitingAdStart) {
            this.session.awaitingAdStart = false;
            l_2 function1 = this.session.startCallback;
            if (function1 != null) {
                function1.invoke(true);
            }
            // Example: an earlier contentPauseRequested set contentPaused to true, so right after
            // true is reported to startCallback the ad container is paused.
            this.session.pauseAdContainer();
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adClicked() {
        this.session.commandBridge.send(new AdClickedEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adPause() {
        this.session.commandBridge.send(new AdPauseEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adResume() {
        this.session.commandBridge.send(new AdResumeEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adSkipped() {
        this.session.commandBridge.send(new AdSkippedEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adProgress(String eventString) {
        // The event string is forwarded unparsed.
        this.session.commandBridge.send(new AdTimeUpdateEvent(eventString));
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adFirstQuartile() {
        this.session.commandBridge.send(new AdFirstQuartileEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adMidPoint() {
        this.session.commandBridge.send(new AdMidPointEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adThirdQuartile() {
        this.session.commandBridge.send(new AdThirdQuartileEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adComplete() {
        this.session.commandBridge.send(new AdCompleteEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void adDurationChange(String eventString) {
        this.session.commandBridge.send(new AdDurationChangeEvent(eventString));
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void allAdsCompleted() {
        this.session.commandBridge.send(new AllAdsCompletedEvent());
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void onEnterFullscreen() {
        PlayerView playerView = this.session.playerViewRef.get();
        if (playerView != null) {
            playerView.triggerFullscreenRequestedEvent$sdk_release();
        }
    }

    @Override // com.dailymotion.player.android.sdk.ads.ima.ImaCallback
    public void onExitFullscreen() {
        // Exit triggers the same fullscreen-requested event as enter.
        PlayerView playerView = this.session.playerViewRef.get();
        if (playerView != null) {
            playerView.triggerFullscreenRequestedEvent$sdk_release();
        }
    }
}
