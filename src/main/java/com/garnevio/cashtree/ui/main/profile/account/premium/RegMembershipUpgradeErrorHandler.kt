/*
 * Reports a failed premium-upgrade request as an error toast, building the message through the
 * session-aware failure helper with resending the upgrade as its retry.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import app.ui.toFailureWithSessionHandler

internal class RegMembershipUpgradeErrorHandler(
    private val viewModel: AccountPremiumViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.errorToastMessage(
            throwable.toFailureWithSessionHandler(viewModel.configStore.isFailedExpiredSession()) {
                // retry: send the upgrade request again
                viewModel.regMembershipUpgradePremium()
            }
        )
    }
}
