/*
 * Boolean callback that clears the controller's readyFlag on true; false leaves the flag as it is.
 */
package com.dailymotion.player.android.sdk.webview

/** Clears `readyFlag` when invoked with true. */
internal class ReadyFlagResetLambda(private val webViewController: WebViewController) : (Boolean) -> Unit {
    override fun invoke(isAdvertising: Boolean) {
        if (isAdvertising) {
            webViewController.readyFlag = false
        }
    }
}
