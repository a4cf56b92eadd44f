/*
 * Handles a failed survey send: every error goes to addCrashlytics, but only messages containing
 * "HTTP 401" are shown. The session handler's retry resends the same survey directly, rather than
 * through a view-model method.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import premium.AdsFlowCollector
import app.ui.toFailureWithSessionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class SendSurveyErrorHandler(private val viewModel: PremiumViewModel,private val surveyId: String,private val index: Int):Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.addCrashlytics(it)
        if (it.message.toString().contains("HTTP 401")) {
            viewModel.errorCodeMessage(it.toFailureWithSessionHandler(viewModel.repository.isFailedExpiredSession()) {
                // The retry is guarded by a new handler with the same surveyId and index, so a
                // repeated 401 goes through this same path again.
                viewModel.safeScopeFun(SendSurveyErrorHandler(viewModel, surveyId, index)).launch {
                    viewModel.database.sendSurvey(surveyId, index)
                        .onStart { viewModel.rewardState.postValue(true) }
                        // case 3 of the shared result collector handles the survey send response
                        .onCompletion { viewModel.rewardState.postValue(false) }.collect(AdsFlowCollector(viewModel, 3))
                }
            })
        }
    }
}
