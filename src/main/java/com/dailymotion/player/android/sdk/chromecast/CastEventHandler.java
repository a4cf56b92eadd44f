/*
 * Handles cast session and cast media callbacks by moving the local player view into or out of
 * cast mode, and resumes local play on every exit path. A started session prepares the web view
 * controller and then enters cast mode. A successful load, or media already cast that has not
 * ended, passes the controller and castLoader to CastSessionController.loadMedia. Load failures,
 * media errors, an ending cast and a finished cast all exit cast mode and call play; some also
 * seek or show a long toast. The handler reads and writes the controller's casting, videoEnded and
 * imaSession state.
 */
package com.dailymotion.player.android.sdk.chromecast;

import android.widget.Toast;

import com.dailymotion.player.android.sdk.PlayerLog;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.ima.ImaSession;
import com.dailymotion.player.android.sdk.webview.WebViewController;

import java.util.concurrent.TimeUnit;

public final class CastEventHandler implements CastControlsViewController.Callback {
    public final WebViewController player;
    public final PlayerView playerView;
    public final CastMedia castMedia;
    /**
     * Passed with player to the static CastSessionController.loadMedia in both load paths.
     */
    public final CastSessionController castLoader;

    public CastEventHandler(WebViewController player,
                            PlayerView playerView,
                            CastMedia castMedia,
                            CastSessionController castLoader) {
        this.player = player;
        this.playerView = playerView;
        this.castMedia = castMedia;
        this.castLoader = castLoader;
    }

    @Override
    public void onCastSessionStarted() {
        this.player.prepareCastSession();
        this.playerView.enterCastMode$sdk_release();
    }

    @Override
    public void onCastSessionEnded() {
        this.playerView.exitCastMode$sdk_release();
    }

    @Override
    public void onCastLoadSuccess() {
        CastSessionController castSessionController = this.castLoader;
        WebViewController webViewController = this.player;
        CastSessionController.loadMedia(castSessionController, webViewController);
    }

    @Override
    public void onCastLoadFailure(String str, Integer num) {
        WebViewController webViewController = this.player;
        // Leaves the casting state and drops any pending ad start before the view goes back to
        // local playback.
        webViewController.casting = false;
        // The pending ad start no longer applies once casting failed
        ImaSession imaSession = webViewController.imaSession;
        if (imaSession != null) {
            imaSession.awaitingAdStart = false;
        }

        this.playerView.exitCastMode$sdk_release();
        this.playerView.play();
        // num is a boxed Integer, so a null code shows as detailedErrorCode=null instead of
        // failing.
        String str2 = "Received error from chromecast: type=" + str + ", detailedErrorCode=" + num;
        Toast.makeText(this.playerView.getContext(), str2, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMediaCastEnding(long streamPositionMs) {
        PlayerLog.logDebug("==> onMediaCastSuspended streamPositionMs=" + streamPositionMs);
        this.playerView.exitCastMode$sdk_release();
        // toSeconds truncates, so 12,750 ms seeks to second 12, and local play resumes up to just
        // under a second before the cast position.
        this.playerView.seekTo(TimeUnit.MILLISECONDS.toSeconds(streamPositionMs));
        this.playerView.play();
    }

    @Override
    public void onMediaCastFinished() {
        this.playerView.exitCastMode$sdk_release();
        this.playerView.play();
        // play is called first; then, if the controller reports that the video ended, the view
        // seeks to the cast media's duration in seconds so local playback sits at the end.
        if (this.player.videoEnded) {
            PlayerLog.logDebug("==> onMediaCastFinished seek to " + this.castMedia.getDurationSec());
            this.playerView.seekTo(this.castMedia.getDurationSec());
        }
    }

    @Override
    public void onMediaAlreadyCasted() {
        // Ended media reloads the start media on the cast device instead of loading the current
        // media again.
        if (this.player.videoEnded) {
            this.player.loadStartMediaToCastDevice();
            return;
        }

        CastSessionController castSessionController = this.castLoader;
        WebViewController webViewController = this.player;
        CastSessionController.loadMedia(castSessionController, webViewController);
    }

    @Override
    public void onMediaError(CastMedia castMedia, String str, Integer num) {
        // Same recovery as onCastLoadFailure, except that the casting flag and the pending ad
        // start are left unchanged.
        this.playerView.exitCastMode$sdk_release();
        this.playerView.play();
        String str2 = "Received error from chromecast: type=" + str + ", detailedErrorCode=" + num;
        Toast.makeText(this.playerView.getContext(), str2, Toast.LENGTH_LONG).show();
    }
}
