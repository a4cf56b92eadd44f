/*
 * Shows a YouTube ad video picked by intent extras, with mute, replay, share and close controls
 * and either reward or non-reward text. onCreate reads the extras, wires the buttons and starts
 * YouTube initialization; onInitializationSuccess keeps the player, attaches the four listeners
 * and loads the video. A main-thread handler drives two repeating runnables: durationUpdater
 * redraws the played and total time every 500 ms, and redirectTimer counts down after the playlist
 * ends, then opens the ad's landing URL. When the playlist ends for an ad, or a network error
 * occurs while online, requestAdReward reports the view and stores and broadcasts the returned
 * status and cash. onDestroy unmutes the music stream, cancels both runnables and releases the
 * player.
 */
package com.garnevio.cashtree.module.adwall.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.bean.AdPartStatus;
import com.garnevio.cashtree.bean.response.AdRewardResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.AdPartStatusStore;
import com.garnevio.cashtree.network.api.ApiClient;
import com.garnevio.cashtree.util.NetworkUtils;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.util.RxSchedulers;

import java.util.Locale;

import rx.Subscriber;

/**
 * Plays an ad's YouTube video and redirects to the ad's landing page when it ends.
 */
public class VideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * SENSOR_PORTRAIT and SENSOR_LANDSCAPE exist only from API level 9, so older devices fall back
     * to the fixed orientations; the lint suppression covers the inlined constants.
     */
    @SuppressLint("InlinedApi")
    private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT < 9
            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    /**
     * Same API 9 fallback as the portrait constant, used while the player is fullscreen.
     */
    @SuppressLint("InlinedApi")
    private static final int LANDSCAPE_ORIENTATION = Build.VERSION.SDK_INT < 9
            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    /**
     * Seconds to count down after the playlist ends before redirecting; 0, the default when the
     * extra is absent, redirects at once.
     */
    private int redirectDelay = 0;
    /**
     * Tick counter shared by onPlaylistEnded, which resets it to 0, and redirectTimer, which
     * increments it once per second.
     */
    private int elapsedSeconds = 0;
    /**
     * Created on the activity's thread at construction, so posted runnables run on the UI thread;
     * onDestroy removes both runnables from it.
     */
    private Handler handler = new Handler();
    /**
     * Read once in onCreate from the system auto-rotate setting and used to choose the fullscreen
     * control flags.
     */
    private boolean autoRotateEnabled = false;


    private ImageView volumeOnIcon;
    private ImageView volumeOffIcon;
    private TextView volumeText;
    private TextView durationText;
    private TextView redirectMessage;

    private LinearLayout closeButton;
    private RelativeLayout overlayLayout;
    private AudioManager audioManager;

    /**
     * Null until onInitializationSuccess and reset to null after an unexpected service
     * disconnection, so the polling code checks it for null.
     */
    private YouTubePlayer player;
    private PlaylistListener playlistListener;
    private PlayerStateListener stateListener;
    private PlaybackListener playbackListener;
    private FullscreenListener fullscreenListener;

    private int currentVolume;
    private String youtubeUrl;
    private String videoId;
    private String adId;
    /**
     * Defaults to true when the extra is absent; decides whether onStop finishes the activity and
     * whether a stopped video restarts.
     */
    private boolean viaLockScreen;
    private int rewardPoints;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        KLog.v("Youtube", "VideoPlayerActivity onCreate");
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
        // Show-when-locked and dismiss-keyguard let the player come up over the lock screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video_player);

        // Hardware volume keys then adjust the music stream, the same stream the mute button and
        // icons read.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        durationText = (TextView) findViewById(R.id.youtube_duration_text);
        closeButton = (LinearLayout) findViewById(R.id.movie_close);
        volumeOnIcon = (ImageView) findViewById(R.id.youtube_volume_on);
        volumeOffIcon = (ImageView) findViewById(R.id.youtube_volume_off);
        volumeText = (TextView) findViewById(R.id.youtube_volume_text);
        redirectMessage = (TextView) findViewById(R.id.player_redirect_msg);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Draws the icons from the current volume, so a device already at volume 0 starts in the
        // muted state.
        refreshMuteState();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.volume_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleMute();
            }
        });

        findViewById(R.id.btnYoutubeReplay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replay hides the end overlay, cancels any running countdown and restarts
                // durationUpdater, which stops reposting itself once playback reaches the end.
                overlayLayout.setVisibility(View.GONE);
                handler.removeCallbacks(redirectTimer);
                handler.postDelayed(durationUpdater, 1);
                player.seekToMillis(0);
                player.play();
            }
        });

        findViewById(R.id.btnYoutubeShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a YouTube watch link built from the video id through the system chooser.
                Intent milageShare = new Intent(Intent.ACTION_SEND);
                milageShare.addCategory(Intent.CATEGORY_DEFAULT);
                milageShare.putExtra(Intent.EXTRA_TEXT, String.format("https://www.youtube.com/watch?v=%s", videoId));
                milageShare.setType("text/plain");
                startActivity(Intent.createChooser(milageShare, "SHARE"));
            }
        });

        redirectMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike redirectToLanding, a tap here opens the landing page without finishing
                // the activity; with no landing URL for the ad nothing happens.
                String landingUrl = AppUtils.getLandingUrl(adId);
                if (!TextUtils.isEmpty(landingUrl))
                    AppUtils.openUrl(VideoPlayerActivity.this, landingUrl);
            }
        });


        TextView titleText = (TextView) findViewById(R.id.youtube_description_title);
        TextView descWarningText = (TextView) findViewById(R.id.youtube_description_warning);
        TextView descText = (TextView) findViewById(R.id.youtube_description_content);

        redirectDelay = getIntent().getIntExtra("redirectDelay", 0);
        youtubeUrl = getIntent().getStringExtra("youtubeUrl");
        videoId = getIntent().getStringExtra("youtubeId");

        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialization runs only with a video id; without one a toast appears, player stays null
        // and durationUpdater keeps polling with empty text.
        if (!TextUtils.isEmpty(videoId))
            youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        else
            Toast.makeText(this, getResources().getString(R.string.alert_invalid_movie_info), Toast.LENGTH_LONG).show();

        adId = getIntent().getStringExtra("adId");
        viaLockScreen = getIntent().getBooleanExtra("viaLockScreen", true);
        rewardPoints = getIntent().getIntExtra("rewardPoint", 0);
        // A positive reward picks the reward title filled with the point count and shows the
        // warning line; zero or negative shows the non-reward text.
        if (rewardPoints > 0) {
            titleText.setText(String.format(
                    getResources().getString(R.string.alert_reward_title), "" + rewardPoints));
            descWarningText.setVisibility(View.VISIBLE);
            descText.setText(getResources().getText(R.string.alert_movie_desc));
        } else {
            titleText.setText(getResources().getText(R.string.alert_non_reward_movie_title));
            descWarningText.setVisibility(View.GONE);
            descText.setText(getResources().getText(R.string.alert_non_reward_movie_desc));
        }

        overlayLayout = (RelativeLayout) findViewById(R.id.player_overlay_layout);

        playlistListener = new PlaylistListener();
        stateListener = new PlayerStateListener();
        playbackListener = new PlaybackListener();
        fullscreenListener = new FullscreenListener();

        // ACCELEROMETER_ROTATION reads 1 when auto-rotate is on; a missing setting reads as 0.
        autoRotateEnabled = android.provider.Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;

        // Removing first keeps a single copy of the updater queued; the 1 ms delay runs it on the
        // next loop pass.
        handler.removeCallbacks(durationUpdater);
        handler.postDelayed(durationUpdater, 1);

    }

    private void toggleMute() {
        // A non-zero music volume counts as unmuted, so one tap mutes; at volume 0 a tap unmutes.
        if (audioManager != null) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            setMuted(volume != 0);
        }
    }

    /**
     * Volume 0 counts as muted; runs at startup and after every mute change.
     */
    private void refreshMuteState() {
        if (audioManager != null) {
            updateMuteIcons(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
        }
    }

    private void updateMuteIcons(boolean mute) {
        if (mute) {
            volumeOnIcon.setVisibility(View.GONE);
            volumeOffIcon.setVisibility(View.VISIBLE);
            volumeText.setText("Off");
        } else {
            volumeOnIcon.setVisibility(View.VISIBLE);
            volumeOffIcon.setVisibility(View.GONE);
            volumeText.setText("On");
        }
    }

    private void setMuted(boolean muted) {
        // Applies the change through a newly fetched AudioManager, then redraws the icons from the
        // resulting volume.
        AudioManager audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        setStreamMuted(audio, muted);
        refreshMuteState();
    }

    private void setStreamMuted(AudioManager audio, boolean muted) {
        // From Android M the mute is an adjustStreamVolume call with ADJUST_MUTE or ADJUST_UNMUTE
        // and no flags, so no system volume UI shows; older versions use setStreamMute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        } else {
            audio.setStreamMute(AudioManager.STREAM_MUSIC, muted);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KLog.v("Youtube", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        KLog.v("Youtube", "onStop");
        // When not opened from the lock screen, leaving the screen ends the activity instead of
        // letting it resume later.
        if (!viaLockScreen)
            finish();
    }

    @Override
    protected void onDestroy() {
        KLog.v("Youtube", "onDestroy");
        // Unmutes the music stream so a mute set here does not outlast the player.
        setMuted(false);
        // Both runnables are cancelled before release so neither polls a released player.
        handler.removeCallbacks(durationUpdater);
        handler.removeCallbacks(redirectTimer);
        if (player != null)
            player.release();
        super.onDestroy();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer ytPlayer, boolean wasRestored) {
        // A restored player keeps its earlier setup, so listeners and video loading happen only on
        // a fresh initialization.
        if (!wasRestored) {
            KLog.v("Youtube", "onInitializationSuccess");
            player = ytPlayer;
            // Chromeless hides YouTube's own controls; the layout supplies close, mute and replay
            // instead.
            ytPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
            ytPlayer.setPlaylistEventListener(playlistListener);
            ytPlayer.setPlayerStateChangeListener(stateListener);
            ytPlayer.setPlaybackEventListener(playbackListener);
            ytPlayer.setOnFullscreenListener(fullscreenListener);

            // Two different flag sets are passed depending on whether auto-rotate was on at
            // creation.
            if (autoRotateEnabled)
                ytPlayer.setFullscreenControlFlags(15);
            else
                ytPlayer.setFullscreenControlFlags(11);

            ytPlayer.loadVideo(videoId);
            ytPlayer.setShowFullscreenButton(true);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // YouTube error
        KLog.v("Youtube", "onInitializationFailure : " + provider + " / " + errorReason);
    }


    /**
     * Runs once per second after the playlist ends. With redirectDelay 3, onPlaylistEnded shows 3
     * and sets elapsedSeconds to 0; ticks at elapsed 0, 1, 2 and 3 show 3, 3, 2 and 1 before
     * incrementing and repost; the tick at elapsed 4 exceeds the delay and calls
     * redirectToLanding.
     */
    private Runnable redirectTimer = new Runnable() {
        @Override
        public void run() {
            try {
                Log.v("updateRedirectTimer", "updateRedirectTimer : " + elapsedSeconds);

                if (elapsedSeconds > redirectDelay) {
                    // Cancels any queued tick so the redirect runs only once.
                    VideoPlayerActivity.this.handler.removeCallbacks(redirectTimer);

                    redirectToLanding();
                } else {
                    VideoPlayerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            redirectMessage.setText(Html.fromHtml(getRedirectHtml(elapsedSeconds)));
                        }
                    });

                    VideoPlayerActivity.this.handler.postDelayed(redirectTimer, 1000);
                }

                elapsedSeconds++;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Redraws the time every 500 ms and stops reposting once the player reports a positive
     * duration that the current time has reached, e.g. 30000 of 30000 ms; while the duration is 0
     * or the player is null it keeps polling.
     */
    private Runnable durationUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                if (VideoPlayerActivity.this.durationText != null) {
                    VideoPlayerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            durationText.setText(Html.fromHtml(getDurationHtml()));
                        }
                    });
                }

                // Calls getDurationHtml a second time just for the log, repeating its style side
                // effect.
                Log.v("durationUpdateTimer", "durationUpdateTimer : " + getDurationHtml());

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (VideoPlayerActivity.this.player != null) {
                int current = player.getCurrentTimeMillis();
                int total = player.getDurationMillis();

                if (total <= 0 || current < total)
                    VideoPlayerActivity.this.handler.postDelayed(durationUpdater, 500);
            } else {
                VideoPlayerActivity.this.handler.postDelayed(durationUpdater, 500);
            }

        }
    };

    private String getDurationHtml() {
        // Stays empty while the player is null. Once playback time is above 0 each call reapplies
        // the chromeless style, and it is called on every tick and from several listener logs.
        String durationText = "";
        if (player != null) {
            int current = player.getCurrentTimeMillis();
            int total = player.getDurationMillis();
            if (current > 0)
                player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
            // Current 65000 ms and total 3725000 ms render as a bold white 01:05 followed by a
            // gray 1:02:05.
            durationText = String.format("<font color=\"#ffffff\"><b>%s</b></font><font color=\"gray\">&nbsp;&nbsp;|&nbsp;&nbsp;%s</font>",
                    formatTime(current), formatTime(total));
        }
        return durationText;
    }

    private String getRedirectHtml(int elapsed) {
        // Remaining seconds are delay minus elapsed, e.g. delay 5 and elapsed 2 gives 3, shown in
        // red inside the redirect message resource.
        int remain = redirectDelay - elapsed;
        return String.format(getResources().getString(R.string.alert_movie_redirect_msg),
                "<font color=\"#ff6f6f\">" + remain + "</font>");
    }

    private String formatTime(int millis) {
        // Truncates to whole seconds and adds hours only when non-zero: 3725000 ms gives 3725 s,
        // 62 min, 1 h, so 1:02:05; 65000 ms gives 01:05.
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        return (hours == 0 ? "" : hours + ":")
                + String.format(Locale.getDefault(), "%02d:%02d", minutes % 60, seconds % 60);
    }

    /**
     * Only the end of the playlist changes behavior; next and previous just log.
     */
    private final class PlaylistListener implements YouTubePlayer.PlaylistEventListener {
        @Override
        public void onNext() {
            KLog.v("Youtube", "NEXT VIDEO");
        }

        @Override
        public void onPrevious() {
            KLog.v("Youtube", "PREVIOUS VIDEO");
        }

        @Override
        public void onPlaylistEnded() {
            KLog.v("Youtube", "PLAYLIST ENDED");

            // The reward request goes out only for an ad id and runs alongside the overlay or
            // redirect that follows.
            if (!TextUtils.isEmpty(VideoPlayerActivity.this.adId)) {
                requestAdReward();
            }

            // With a positive delay the overlay shows the full delay and the countdown starts a
            // second later; otherwise the landing page opens at once.
            if (VideoPlayerActivity.this.redirectDelay > 0) {

                redirectMessage.setText(Html.fromHtml(getRedirectHtml(0)));
                overlayLayout.setVisibility(View.VISIBLE);

                elapsedSeconds = 0;

                VideoPlayerActivity.this.handler.postDelayed(redirectTimer, 1000);

            } else {
                redirectToLanding();
            }
        }
    }

    /**
     * Opens the ad's landing URL and finishes; with no URL found it does nothing, leaving the
     * activity and any overlay in place.
     */
    private void redirectToLanding() {
        String landingUrl = AppUtils.getLandingUrl(adId);
        if (!TextUtils.isEmpty(landingUrl)) {
            Log.v("updateRedirectTimer", "landingUrl : " + landingUrl);

            AppUtils.openUrl(VideoPlayerActivity.this, landingUrl);

            finish();
        }
    }


    /**
     * Keeps the last state as a log label; onError also reacts to three specific error reasons.
     */
    private final class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {
        String state = "UNINITIALIZED";

        @Override
        public void onLoading() {
            state = "LOADING";
            KLog.v("Youtube", state);
        }

        @Override
        public void onLoaded(String videoId) {
            state = String.format("LOADED %s", videoId);
            KLog.v("Youtube", state);
        }

        @Override
        public void onAdStarted() {
            state = "AD_STARTED";
            KLog.v("Youtube", state);
        }

        @Override
        public void onVideoStarted() {
            state = "VIDEO_STARTED";
            KLog.v("Youtube", state);
        }

        @Override
        public void onVideoEnded() {
            state = "VIDEO_ENDED";
            KLog.v("Youtube", state);
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            state = "ERROR (" + errorReason + ")";
            // After a service disconnection both runnables stop and the reference is cleared, so
            // nothing queries the player again.
            if (errorReason == YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION) {
                VideoPlayerActivity.this.handler.removeCallbacks(durationUpdater);
                VideoPlayerActivity.this.handler.removeCallbacks(redirectTimer);
                player = null;
            } else if (errorReason == YouTubePlayer.ErrorReason.PLAYER_VIEW_TOO_SMALL) {
                // A view too small for the player pauses playback.
                player.pause();
            } else if (errorReason == YouTubePlayer.ErrorReason.NETWORK_ERROR) {
                // A network error while a connection is available stops both runnables and still
                // requests the reward for an ad; with no connection only the log runs.
                if (NetworkUtils.isNetworkAvailable(VideoPlayerActivity.this.getApplicationContext())) {
                    VideoPlayerActivity.this.handler.removeCallbacks(durationUpdater);
                    VideoPlayerActivity.this.handler.removeCallbacks(redirectTimer);
                    if (!TextUtils.isEmpty(adId)) {
                        requestAdReward();
                    }
                }
            }
            KLog.v("Youtube", state);
        }
    }

    /**
     * Logs playback changes with the current time text; only onStopped changes behavior.
     */
    private final class PlaybackListener implements YouTubePlayer.PlaybackEventListener {
        String state = "NOT_PLAYING";
        String bufferingLabel = "";

        @Override
        public void onPlaying() {
            state = "PLAYING";
            KLog.v("Youtube", state + " " + getDurationHtml());
        }

        @Override
        public void onBuffering(boolean isBuffering) {
            bufferingLabel = isBuffering ? "(BUFFERING)" : "";
            KLog.v("Youtube", (isBuffering ? "BUFFERING " : "NOT BUFFERING ") + getDurationHtml());
        }

        @Override
        public void onStopped() {
            state = "STOPPED";
            KLog.v("Youtube", state);
            // When opened from the lock screen, a stop restarts playback at once.
            if (viaLockScreen)
                player.play();
        }

        @Override
        public void onPaused() {
            state = "PAUSED";
            KLog.v("Youtube", state + " " + getDurationHtml());
        }

        @Override
        public void onSeekTo(int time) {
            // Logs the seek target against the total duration, both in formatTime's form.
            String message = String.format("SEEKTO: (%s/%s)", formatTime(time), formatTime(player.getDurationMillis()));
            KLog.v("Youtube", message);
        }
    }

    /**
     * Locks the activity to landscape while fullscreen and to portrait otherwise, using the sensor
     * variants on API 9 and later.
     */
    private final class FullscreenListener implements YouTubePlayer.OnFullscreenListener {
        @Override
        public void onFullscreen(boolean isFullscreen) {
            if (isFullscreen) {
                VideoPlayerActivity.this.setRequestedOrientation(LANDSCAPE_ORIENTATION);
            } else {
                VideoPlayerActivity.this.setRequestedOrientation(PORTRAIT_ORIENTATION);
            }
        }
    }

    /**
     * super runs first and its result is returned, so the system still changes the volume. This
     * method only keeps the mute icons in step. Volume up always shows unmuted, and a step down
     * that would reach 0 or below shows muted.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // The local shadows the field; the field gets the predicted level after the key,
                // capped at the stream maximum.
                this.currentVolume = currentVolume < maxVolume ? currentVolume + 1 : maxVolume;
                updateMuteIcons(false);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                this.currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1;
                if (this.currentVolume <= 0) {
                    this.currentVolume = 1;
                    updateMuteIcons(true);
                }
                break;
        }
        return handled;
    }

    /**
     * Rotating to landscape hides the close button and makes the player fullscreen, and portrait
     * restores both; before the player exists neither happens.
     */
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.v("onConfigurationChanged : " + newConfig.orientation);
        if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            if (player != null) {
                closeButton.setVisibility(View.GONE);
                player.setFullscreen(true);
            }
        }
        if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            if (player != null) {
                closeButton.setVisibility(View.VISIBLE);
                player.setFullscreen(false);
            }
        }
    }

    private void requestAdReward() {
        // Reports the finished view of adId; onCompleted and onError are empty, so a failed
        // request changes nothing stored or shown.
        ApiClient.getService(1).requestAdCompleteReward(adId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Subscriber<AdRewardResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AdRewardResponse adRewardResponse) {
                        handleResponse(adRewardResponse);
                    }

                    public void handleResponse(AdRewardResponse response) {
                        KLog.v("AdCompleteReward request complete.");
                        if (response != null) {
                            // Only the first status entry is used: it is saved to
                            // AdPartStatusStore under its own ad id and posted on RxBus as
                            // changed_part_status.
                            if (response.adStatus != null && response.adStatus.size() > 0) {
                                AdPartStatus adStatus = response.adStatus.get(0);
                                KLog.v("adStatus : " + adStatus.status);
                                AdPartStatusStore.getInstance().updatePartStatus(adStatus.adId, adStatus, null);
                                RxBus.getInstance().post("changed_part_status", adStatus);
                            }
                            // Cash totals go to preferences as strings and the whole object is
                            // posted as update_user_cash; a response without userCash leaves
                            // stored amounts unchanged.
                            if (response.userCash != null) {
                                PrefsStore.putString("user_cash_total_amount", "" + response.userCash.total);
                                PrefsStore.putString("earn_cash_today_amount", "" + response.userCash.earnToday);
                                RxBus.getInstance().post("update_user_cash", response.userCash);
                            }
                        }
                    }
                });
    }
}
