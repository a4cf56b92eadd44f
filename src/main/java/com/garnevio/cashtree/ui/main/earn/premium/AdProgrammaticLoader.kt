package com.garnevio.cashtree.ui.main.earn.premium

import collectors.PremiumResultCollector

internal class AdProgrammaticLoader(private val viewModel: PremiumViewModel) {
    suspend fun run() {
        // case 1 of the shared result collector handles the programmatic ad list
        viewModel.database.getAdProgrammaticList().collect(PremiumResultCollector(viewModel, 1))
    }
}
