/*
 * Builds a premium-upgrade request from the values held in PremiumFormData, sends it through the
 * profile repository and routes each result to an AccountPremiumCollector. upgradeState is true
 * while the request flow runs and false once it ends, so the view model can reflect an upgrade in
 * flight.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import collectors.AccountPremiumCollector
import com.garnevio.cashtree.data.model.request.RegMembershipUpgradePremiumRequest
import app.util.DateUtils
import app.ui2.PremiumFormData
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class RegMembershipUpgradeJob(private val viewModel: AccountPremiumViewModel) {
    suspend operator fun invoke() {
        // Arguments are positional, so their order has to match the request constructor's
        // parameters; every value is read from PremiumFormData at the moment the job runs.
        val req = RegMembershipUpgradePremiumRequest(
            PremiumFormData.identityNumber,
            PremiumFormData.fullName,
            DateUtils.convertDateFormat(PremiumFormData.birthOfDate, "dd-mm-yyyy", "yyyy-mm-dd"),
            PremiumFormData.placeOfBirth,
            PremiumFormData.religion,
            PremiumFormData.nationality,
            PremiumFormData.maritalStatus,
            PremiumFormData.motherMaidenName,
            PremiumFormData.jobStatus,
            PremiumFormData.address,
            PremiumFormData.province,
            PremiumFormData.city,
            PremiumFormData.district,
            PremiumFormData.subdistrict,
            PremiumFormData.postalCode,
            PremiumFormData.primaryUpload,
            PremiumFormData.secondaryUpload
        )
        viewModel.profileRepository.regMembershipUpgradePremium(req)
            .onStart {
                viewModel.upgradeState.value = true
            }
            .onCompletion {
                // Reset in onCompletion so it clears after success, failure or cancellation alike.
                viewModel.upgradeState.value = false
            }
            .collect(AccountPremiumCollector(viewModel, 1))
    }
}
