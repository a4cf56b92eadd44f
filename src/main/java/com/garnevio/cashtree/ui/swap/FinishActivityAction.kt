package com.garnevio.cashtree.ui.swap

/**
 * Closes the given activity when invoked.
 */
internal class FinishActivityAction(private val activity: SwapPointCashActivity) : () -> Unit {
    /**
     * Holds the activity strongly, so this action must not outlive it.
     */
    override fun invoke() {
        activity.finish()
    }
}
