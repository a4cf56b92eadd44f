package com.garnevio.cashtree.ui.auth.otp

import app.ui.FailureMapper

/** Shows the mapped login failure; the session handler retries the login. */
class DoLoginErrorHandler(private val viewModel: EnterOtpViewModel) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // The lambda is the session handler; it retries through the view model's doLogin.
        viewModel.errorToastMessage(
            FailureMapper.toFailureWithSessionHandler(exception, viewModel.authConfig.isFailedExpiredSession()) {
                viewModel.doLogin()
            },
        )
    }
}
