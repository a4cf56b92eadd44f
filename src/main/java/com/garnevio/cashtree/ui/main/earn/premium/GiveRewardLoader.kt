/*
 * Sends the reward-mission request and passes the response to RewardCollector with the context and
 * ad. rewardState goes true at start and false on completion, including on error or cancellation.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.content.Context
import com.garnevio.cashtree.data.model.request.GiveRewardMissionRequest
import com.garnevio.cashtree.data.model.response.PremiumAd
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class GiveRewardLoader(private val viewModel: PremiumViewModel, private val request: GiveRewardMissionRequest, private val context: Context, private val premiumAd: PremiumAd) {
    suspend fun run() {
        viewModel.database.giveRewardMission(request)
            .onStart { viewModel.rewardState.postValue(true) }
            .onCompletion { viewModel.rewardState.postValue(false) }.collect(RewardCollector(viewModel, context, premiumAd))
    }
}
