/*
 * Loads unfinished ads for an index into PremiumAdsCollector, passing the refresh flag through.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import premium.PremiumAdsCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class AdUnfinishedLoader(private val viewModel: PremiumViewModel,private val index: Int,private val refresh: Boolean) {
    suspend fun run() {
        // Only when refresh is false does adCountState go true at start and false on completion;
        // completion includes errors and cancellation, so it never stays true.
        viewModel.database.getAdUnfinished(index)
                .onStart { if(!refresh)viewModel.adCountState.postValue(true) }
                .onCompletion { if(!refresh)viewModel.adCountState.postValue(false) }.collect(PremiumAdsCollector(refresh, viewModel))
    }
}
