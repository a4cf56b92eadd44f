/*
 * Holds the state shared by one IMA ad session. This covers flags for autoplay, a pending ad start
 * and paused content, the bridge for outgoing events, and the callback told how a pending start
 * ended. The player view and the ad container are held through weak references, so the session
 * does not keep them alive.
 */
package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaManager;
import com.dailymotion.player.android.sdk.webview.bridge.NativeBridgeSender;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class ImaSession {
    public final boolean autoPlay;
    public WeakReference<AdContainerView> adContainerRef;
    public boolean awaitingAdStart;
    public final NativeBridgeSender commandBridge;
    public boolean contentPaused;
    public final ImaManager imaManager;
    public WeakReference<PlayerView> playerViewRef;
    /**
     * Invoked with true or false when a pending ad start is settled; may be null.
     */
    public l_2 startCallback;

    public ImaSession(boolean autoPlay, ImaManager imaManager, PlayerView playerView, NativeBridgeSender commandBridge) {
        this.autoPlay = autoPlay;
        this.imaManager = imaManager;
        this.commandBridge = commandBridge;
        this.playerViewRef = new WeakReference<>(null);
        // The ad container reference starts empty, so pauseAdContainer has no effect until it is
        // reassigned.
        this.adContainerRef = new WeakReference<>(null);
        this.playerViewRef = new WeakReference<>(playerView);
    }

    public final void pauseAdContainer() {
        if (!this.contentPaused) {
            return;
        }
        AdContainerView adContainerView = this.adContainerRef.get();
        if (adContainerView != null) {
            adContainerView.pause();
        }
    }
}
