/*
 * Loads the config from the upload repository and passes each emission to an
 * AccountPremiumCollector, keeping the view model's progress indicator on while the flow runs.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import collectors.AccountPremiumCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class GetConfigMembershipJob(private val viewModel: AccountPremiumViewModel) {
    suspend operator fun invoke() {
        viewModel.uploadRepository.getConfig()
            .onStart {
                viewModel.onProgress(true)
            }
            .onCompletion {
                // onCompletion runs on normal end, error or cancellation, so progress is switched
                // off in each case.
                viewModel.onProgress(false)
            }
            .collect(AccountPremiumCollector(viewModel, 0))
    }
}
