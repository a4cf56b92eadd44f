/*
 * A no-argument callback singleton whose invoke does nothing when called.
 */
package com.garnevio.cashtree.ui.main.profile.invite

object InviteFriendsDismissCallback : () -> Unit {
    override fun invoke() {
    }
}
