/*
 * A frame layout with a black background that keeps references to the player's web view, ad
 * container and cast controls, so other code can reach all three from one place.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerContainerView extends FrameLayout {

    /**
     * These references are public and also exposed through getters and setters; the setters only
     * store the reference and never add or remove a child view.
     */
    public PlayerWebView playerWebView;

    public AdContainerView adContainerView;

    public CastControlsView castControlsView;

    public PlayerContainerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Black shows wherever no child view covers the layout.
        this.setBackgroundColor(Color.BLACK);
    }

    public final AdContainerView getAdContainerView() {
        return this.adContainerView;
    }

    public final void setAdContainerView(AdContainerView adContainerView) {
        this.adContainerView = adContainerView;
    }

    public final CastControlsView getCastControlsView() {
        return this.castControlsView;
    }

    public final void setCastControlsView(CastControlsView castControlsView) {
        this.castControlsView = castControlsView;
    }

    public final PlayerWebView getPlayerWebView() {
        return this.playerWebView;
    }

    public final void setPlayerWebView(PlayerWebView playerWebView) {
        this.playerWebView = playerWebView;
    }
}
