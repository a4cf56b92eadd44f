package com.garnevio.cashtree.ui.main.profile.account.premium

import collectors.AccountPremiumCollector
import com.garnevio.cashtree.data.model.request.RegMembershipUpgradePremiumRequest
import dates.DateUtils
import app.ui2.PremiumFormData
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class RegMembershipUpgradeJob(private val viewModel: AccountPremiumViewModel) {
    suspend operator fun invoke() {
        // Built from the shared PremiumFormData when the job runs, so it carries whatever the form
        // holds then; argument order must match the request constructor.
        val req = RegMembershipUpgradePremiumRequest(
            PremiumFormData.firstName,
            PremiumFormData.lastName,
            DateUtils.convertDateFormat(PremiumFormData.birthDate, "dd-mm-yyyy", "yyyy-mm-dd"),
            PremiumFormData.gender,
            PremiumFormData.idNumber,
            PremiumFormData.address,
            PremiumFormData.city,
            PremiumFormData.province,
            PremiumFormData.postalCode,
            PremiumFormData.occupation,
            PremiumFormData.job,
            PremiumFormData.income,
            PremiumFormData.sourceOfFunds,
            PremiumFormData.bankName,
            PremiumFormData.bankNumber,
            PremiumFormData.bankBranch,
            PremiumFormData.referralCode
        )

        viewModel.profileRepository.regMembershipUpgradePremium(req)
            .onStart {
                // upgradeState, not the general progress flag, tracks this request; onCompletion
                // clears it even on failure or cancellation.
                viewModel.upgradeState.value = true
            }
            .onCompletion {
                viewModel.upgradeState.value = false
            }
            .collect(AccountPremiumCollector(viewModel, 1))
    }
}
