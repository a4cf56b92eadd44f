/*
 * Declares optional callbacks for ad events on a player view. Each default method forwards to a
 * same-named static in DefaultImpls whose body is empty. An implementer overrides only the events
 * it cares about, and the rest do nothing.
 */
package com.dailymotion.player.android.sdk.listeners;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.Keep2;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

@Keep2
public interface AdListener {

    /**
     * Static no-op bodies that take the listener as an explicit first argument; a change here
     * changes the default for every implementer that does not override that method.
     */
    public static final class DefaultImpls {
        public static void onAdClick(AdListener adListener, PlayerView playerView) {
        }

        public static void onAdCompanionsReady(AdListener adListener, PlayerView playerView) {
        }

        public static void onAdDurationChange(AdListener adListener, PlayerView playerView, long duration) {
        }

        public static void onAdEnd(AdListener adListener, PlayerView playerView, PlayerEvent.AdEnd adEnd) {
        }

        public static void onAdImpression(AdListener adListener, PlayerView playerView) {
        }

        public static void onAdLoaded(AdListener adListener, PlayerView playerView, PlayerEvent.AdLoaded adLoaded) {
        }

        public static void onAdPause(AdListener adListener, PlayerView playerView) {
        }

        public static void onAdPlay(AdListener adListener, PlayerView playerView) {
        }

        /**
         * type and position arrive as plain strings and are not checked here.
         */
        public static void onAdStart(AdListener adListener, PlayerView playerView, String type, String position) {
        }

        /**
         * Ad time is a double, while the ad duration in onAdDurationChange is a long.
         */
        public static void onAdTimeChange(AdListener adListener, PlayerView playerView, double time) {
        }
    }

    /**
     * Overriding this leaves the other callbacks on their empty defaults.
     */
    default void onAdClick(PlayerView playerView) {
        DefaultImpls.onAdClick(this, playerView);
    }

    default void onAdCompanionsReady(PlayerView playerView) {
        DefaultImpls.onAdCompanionsReady(this, playerView);
    }

    default void onAdDurationChange(PlayerView playerView, long duration) {
        DefaultImpls.onAdDurationChange(this, playerView, duration);
    }

    /**
     * Receives the event object itself, as onAdLoaded does, instead of separate values.
     */
    default void onAdEnd(PlayerView playerView, PlayerEvent.AdEnd adEnd) {
        DefaultImpls.onAdEnd(this, playerView, adEnd);
    }

    default void onAdImpression(PlayerView playerView) {
        DefaultImpls.onAdImpression(this, playerView);
    }

    default void onAdLoaded(PlayerView playerView, PlayerEvent.AdLoaded adLoaded) {
        DefaultImpls.onAdLoaded(this, playerView, adLoaded);
    }

    default void onAdPause(PlayerView playerView) {
        DefaultImpls.onAdPause(this, playerView);
    }

    default void onAdPlay(PlayerView playerView) {
        DefaultImpls.onAdPlay(this, playerView);
    }

    default void onAdStart(PlayerView playerView, String type, String position) {
        DefaultImpls.onAdStart(this, playerView, type, position);
    }

    default void onAdTimeChange(PlayerView playerView, double time) {
        DefaultImpls.onAdTimeChange(this, playerView, time);
    }
}
