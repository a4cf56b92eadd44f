package com.dailymotion.player.android.sdk

@Suppress("FunctionName")
internal fun SetSubtitlesLambda(playerView: PlayerView, subtitles: String?): () -> Unit {
    // Runs only when invoked, and does nothing without a web view.
    return {
        // This is the null safe equivalent of `playerView.playerWebView?.subtitles = subtitles`
        playerView.playerWebView?.let { it.subtitles = subtitles }
    }
}
