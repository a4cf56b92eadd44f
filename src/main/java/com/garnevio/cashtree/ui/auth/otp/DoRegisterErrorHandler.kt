package com.garnevio.cashtree.ui.auth.otp

import app.ui.FailureMapper

/** Shows the mapped register failure; the session handler retries the registration. */
class DoRegisterErrorHandler(private val viewModel: EnterOtpViewModel) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // The lambda is the session handler; it retries through the view model's doRegister.
        viewModel.errorToastMessage(
            FailureMapper.toFailureWithSessionHandler(exception, viewModel.authConfig.isFailedExpiredSession()) {
                viewModel.doRegister()
            },
        )
    }
}
