/*
 * A single shared no-argument callback whose invoke does nothing.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
