/*
 * Loads the ad-list page given by currentPage as a string and feeds it to PremiumAdsCollector with
 * the refresh flag.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import premium.PremiumAdsCollector

internal class AdListLoader(private val viewModel: PremiumViewModel,private val refresh: Boolean) {
    suspend fun run() {
        viewModel.database.getAdList(viewModel.currentPage.toString()).collect(PremiumAdsCollector(viewModel, refresh))
    }
}
