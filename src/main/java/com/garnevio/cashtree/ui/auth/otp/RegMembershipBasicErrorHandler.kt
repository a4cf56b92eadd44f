package com.garnevio.cashtree.ui.auth.otp

import app.ui.FailureMapper

/**
 * MBayar reg membership basic failure: shows the mapped error; the session handler retries.
 */
class RegMembershipBasicErrorHandler(private val viewModel: EnterOtpViewModel) : (Throwable) -> Unit {
    /**
     * Same mapping as the login and register handlers, but the retry calls the view model's
     * regMembershipBasic.
     */
    override fun invoke(exception: Throwable) {
        viewModel.errorToastMessage(
            FailureMapper.toFailureWithSessionHandler(exception, viewModel.authConfig.isFailedExpiredSession()) {
                viewModel.regMembershipBasic()
            },
        )
    }
}
