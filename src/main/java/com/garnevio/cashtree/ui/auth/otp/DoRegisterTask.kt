/*
 * Registers the stored phone number with the OTP code and the verifyEvent value. Progress shows
 * for the life of the flow, and each state goes to an OtpStateCollector tagged 2.
 */
package com.garnevio.cashtree.ui.auth.otp

import auth.otp.OtpStateCollector
import com.garnevio.cashtree.data.repo.AuthRepositoryImpl
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Collects `AuthRepositoryImpl.register(phone, otp, input)`, showing progress while it runs.
 */
class DoRegisterTask(private val viewModel: EnterOtpViewModel) {

    suspend operator fun invoke() {
        (viewModel.sessionStore as AuthRepositoryImpl).register(
            viewModel.authConfig.getPhoneNumber(),
            viewModel.otpCode ?: "",
            viewModel.verifyEvent.value.toString(),
        ).onStart {
            viewModel.onProgress(true)
        }.onCompletion {
            // Runs after normal completion, failure or cancellation alike, so the progress
            // indicator never stays on.
            viewModel.onProgress(false)
        }.collect(OtpStateCollector(viewModel, 2))
    }
}
