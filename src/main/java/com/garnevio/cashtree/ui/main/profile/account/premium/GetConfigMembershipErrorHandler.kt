/*
 * Turns a failed membership-config load into session-aware failure handling, with reloading the
 * config as the retry.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import app.ui.toFailureWithSessionHandler

internal class GetConfigMembershipErrorHandler(
    private val viewModel: AccountPremiumViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Whatever the helper returns is dropped here, so unlike the upgrade and upload handlers
        // nothing is passed to errorToastMessage.
        throwable.toFailureWithSessionHandler(viewModel.configStore.isFailedExpiredSession()) {
            // retry: load the membership config again
            viewModel.getConfigMembership()
        }
    }
}
