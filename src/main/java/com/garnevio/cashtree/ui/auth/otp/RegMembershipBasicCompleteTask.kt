/*
 * Completes basic membership by sending only the entered OTP to the user repository. Progress
 * shows while the flow runs, and each state goes to an OtpStateCollector tagged 4.
 */
package com.garnevio.cashtree.ui.auth.otp

import auth.otp.OtpStateCollector
import com.garnevio.cashtree.data.model.request.RegMembershipBasicCompleteRequest
import com.garnevio.cashtree.data.repo.UserRepositoryImpl
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Collects `UserRepositoryImpl.regMembershipBasicComplete(request)`, showing progress while it runs.
 */
class RegMembershipBasicCompleteTask(private val viewModel: EnterOtpViewModel) {

    suspend operator fun invoke() {
        // A missing OTP code is still sent, as an empty string, rather than skipping the request.
        val request = RegMembershipBasicCompleteRequest(otp = viewModel.otpCode ?: "")
        (viewModel.accountRepository as UserRepositoryImpl).regMembershipBasicComplete(request)
            .onStart { viewModel.onProgress(true) }
            .onCompletion { viewModel.onProgress(false) }
            .collect(OtpStateCollector(viewModel, 4))
    }
}
