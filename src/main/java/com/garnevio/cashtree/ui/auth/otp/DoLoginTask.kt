/*
 * Logs in with the OTP code, the current verifyEvent value and the stored phone number, and passes
 * each state to an OtpStateCollector tagged 1. A null code or event value is sent as an empty
 * string.
 */
package com.garnevio.cashtree.ui.auth.otp

import auth.otp.OtpStateCollector
import com.garnevio.cashtree.data.repo.AuthRepositoryImpl
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Collects `AuthRepositoryImpl.login(code, input, phone)`, showing progress while it runs.
 */
class DoLoginTask(private val viewModel: EnterOtpViewModel) {

    suspend operator fun invoke() {
        (viewModel.sessionStore as AuthRepositoryImpl).login(
            viewModel.otpCode ?: "",
            viewModel.verifyEvent.value ?: "",
            viewModel.authConfig.getPhoneNumber(),
        ).onStart {
            viewModel.onProgress(true)
        }.onCompletion {
            // onCompletion also runs on failure or cancellation, so progress is always cleared.
            viewModel.onProgress(false)
        }.collect(OtpStateCollector(viewModel, 1))
    }
}
