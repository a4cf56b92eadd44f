/*
 * Implements a flow collector that, for each emitted value, ignores the value and launches
 * RewardMissionSaver on the IO dispatcher in the view model's scope; emit returns without waiting
 * for the save to finish.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.garnevio.cashtree.data.model.response.PremiumAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RewardCollector(
    private val viewModel: PremiumViewModel,
    private val context: Context,
    private val premiumAd: PremiumAd
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            RewardMissionSaver(context, premiumAd).run()
        }
    }
}
