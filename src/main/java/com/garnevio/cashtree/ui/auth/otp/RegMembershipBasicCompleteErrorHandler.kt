package com.garnevio.cashtree.ui.auth.otp

import app.ui.FailureMapper
import com.garnevio.cashtree.data.model.Failure
import logging.Logger2

/**
 * MBayar reg membership basic-complete failure. On `PageNotFound` the error is only logged and
 * no error toast is shown.
 */
class RegMembershipBasicCompleteErrorHandler(
    private val viewModel: EnterOtpViewModel,
) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // PageNotFound is only logged and swallowed, with no toast and no retry. Every other
        // failure gets the mapped toast with the retry handler.
        if (FailureMapper.toFailure(exception) == Failure.PageNotFound) {
            Logger2.log(5, "NetworkModule", "Failure.PageNotFound")
        } else {
            viewModel.errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(exception, viewModel.authConfig.isFailedExpiredSession()) {
                    viewModel.regMembershipBasicComplete()
                },
            )
        }
    }
}
