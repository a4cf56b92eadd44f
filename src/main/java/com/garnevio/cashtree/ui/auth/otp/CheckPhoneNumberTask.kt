/*
 * Checks whether the configured phone number already has an account. The request is launched in
 * the view model's guarded scope, and each emitted state goes to an OtpStateCollector tagged 0.
 * Any verification type other than VIEW_TYPE_LOGIN is sent as REGISTER.
 */
package com.garnevio.cashtree.ui.auth.otp

import app.ui.FailureMapper
import auth.otp.OtpStateCollector
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.data.repo.AuthRepositoryImpl
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Collects `AuthRepositoryImpl.checkAuthExists(phone, type, method)`. */
class CheckPhoneNumberTask(private val viewModel: EnterOtpViewModel) {

    operator fun invoke() {
        // Within this task, progress is turned off only in this failure callback.
        viewModel.safeScopeFun { exception ->
            viewModel.onProgress(false)
            viewModel.errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(exception, viewModel.authConfig.isFailedExpiredSession()) {
                    // A session retry reruns the whole check through checkPhoneNumber.
                    viewModel.checkPhoneNumber()
                },
            )
        }.launch {
            (viewModel.sessionStore as AuthRepositoryImpl).checkAuthExists(
                viewModel.authConfig.getPhoneNumber(),
                if (viewModel.verificationType == ViewTypeOtp.VIEW_TYPE_LOGIN) "LOGIN" else "REGISTER",
                viewModel.verificationMethod,
            ).onStart {
                viewModel.onProgress(true)
            }.collect(OtpStateCollector(viewModel, 0))
        }
    }
}
