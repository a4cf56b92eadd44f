package com.garnevio.cashtree.ui.main.earn.premium

import premium.AdsFlowCollector

internal class SurveyListLoader(private val viewModel: PremiumViewModel) {
    suspend fun run() {
        // case 2 of the shared result collector handles the survey list
        viewModel.database.getSurveyList().collect(AdsFlowCollector(viewModel, 2))
    }
}
