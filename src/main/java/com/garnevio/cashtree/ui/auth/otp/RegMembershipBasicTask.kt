/*
 * Reads the profile JSON saved in session preferences, turns it into a basic membership request
 * and submits it through the registration repository. Each state goes to an OtpStateCollector
 * tagged 3. This task turns progress on but never turns it off.
 */
package com.garnevio.cashtree.ui.auth.otp

import app.prefs.SessionPreferences
import auth.otp.OtpStateCollector
import com.garnevio.cashtree.data.model.RegMembershipBasicRequest
import com.garnevio.cashtree.data.repo.UserRepositoryImpl
import kotlinx.coroutines.flow.onStart

/**
 * Collects `UserRepositoryImpl.regMembershipBasic(request)`.
 *
 * Builds the request from the `"mbayar_profile"` SharedPreferences JSON; does nothing when it is
 * missing or cannot be parsed.
 */
class RegMembershipBasicTask(private val viewModel: EnterOtpViewModel) {

    suspend operator fun invoke() {
        val authConfig = viewModel.authConfig
        val request = try {
            // Gson returns null for a null string, so a missing preference also ends up as no
            // request.
            authConfig.gson.fromJson(
                (authConfig as SessionPreferences).preferences.getString("mbayar_profile", null),
                RegMembershipBasicRequest::class.java,
            )
        } catch (e: Exception) {
            // A parse failure leads to the same early return, before any progress change or
            // network call.
            null
        } ?: return
        (viewModel.registrationRepository as UserRepositoryImpl).regMembershipBasic(request)
            .onStart { viewModel.onProgress(true) }
            .collect(OtpStateCollector(viewModel, 3))
    }
}
