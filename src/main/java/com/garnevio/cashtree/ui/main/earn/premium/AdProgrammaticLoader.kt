package com.garnevio.cashtree.ui.main.earn.premium

import premium.AdsFlowCollector

internal class AdProgrammaticLoader(private val viewModel: PremiumViewModel) {
    suspend fun run() {
        // case 1 of the shared result collector handles the programmatic ad list
        viewModel.database.getAdProgrammaticList().collect(AdsFlowCollector(viewModel, 1))
    }
}
