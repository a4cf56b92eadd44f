/*
 * Returns a callback that sends a SetMutedMessage with the given flag over the bridge, and skips
 * it when any link is null.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.SetMutedMessage

@Suppress("FunctionName")
internal fun SetMutedLambda(playerView: PlayerView, muted: Boolean): () -> Unit {
    return {
        playerView.playerWebView?.controller?.bridge?.send(SetMutedMessage(muted))
    }
}
