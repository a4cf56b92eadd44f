package com.garnevio.cashtree.ui.main.earn.premium

import premium.AdsFlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class AdStartLoader(private val viewModel: PremiumViewModel,private val adId: String) {
    suspend fun run() {
        // rewardState is set true when collection starts and false on completion. Completion
        // covers normal end, failure and cancellation.
        viewModel.database.adStart(adId)
            .onStart { viewModel.rewardState.postValue(true) }
            .onCompletion { viewModel.rewardState.postValue(false) }
            // case 0 of the shared result collector handles the ad start response
            .collect(AdsFlowCollector(viewModel, 0))
    }
}
