package com.garnevio.cashtree.ui.main.profile.account.basic

/**
 * Stateless, so one shared instance serves every picker. The current date stays unchanged.
 */
object AccountBasicDatePickerCancelListener : Function0<Unit> {
    override fun invoke() {
        // Nothing to do when the picker is cancelled
    }
}
