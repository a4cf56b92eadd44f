/*
 * A string callback singleton whose invoke ignores the code it receives.
 */
package com.garnevio.cashtree.ui.main.profile.invite

object InviteFriendsCodeCallback : (String) -> Unit {
    override fun invoke(code: String) {
    }
}
