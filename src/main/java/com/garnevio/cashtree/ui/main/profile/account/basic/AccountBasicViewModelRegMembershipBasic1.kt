/*
 * Handles a failure from basic-membership registration by mapping it through FailureMapper twice:
 * once for errorCodeMessage with no retry action, and once for errorToastMessage with a retry
 * block. The retry block launches the registration again under a new instance of this handler, so
 * a repeated failure comes back here. Each retry rebuilds the request from the view model's
 * current fields, shows progress while the repository flow runs and passes each emission to
 * CollectorDispatch.
 */
package com.garnevio.cashtree.ui.main.profile.account.basic

import app.collector.CollectorDispatch
import com.garnevio.cashtree.data.model.RegMembershipBasicRequest
import com.garnevio.cashtree.data.repo.UserRepositoryImpl
import app.util.DateUtils
import app.ui.FailureMapper
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.prefs.SessionPreferences
import vh.VirtualAccountViewModel

//*** SessionPreferences > FailureMapper.toFailureWithSessionHandler()
internal class AccountBasicViewModelRegMembershipBasic1(private val viewModel: VirtualAccountViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Both mappings read the expired-session flag by casting virtualAccountRepository to
        // SessionPreferences.
        viewModel.errorCodeMessage(
            FailureMapper.toFailureWithSessionHandler(
                it,
                (viewModel.virtualAccountRepository as SessionPreferences).isFailedExpiredSession(),
                null
            )
        )
        viewModel.errorToastMessage(
            FailureMapper.toFailureWithSessionHandler(
                it,
                (viewModel.virtualAccountRepository as SessionPreferences).isFailedExpiredSession()
            ) {
                viewModel.safeScopeFun(AccountBasicViewModelRegMembershipBasic1(viewModel)).launch {
                    // The request is built when the retry runs, so it carries the view model's
                    // values at that moment. bankName goes through DateUtils.convertDateFormat
                    // from the "dd-mm-yyyy" pattern to "yyyy-mm-dd".
                    val regMembershipBasicRequest = RegMembershipBasicRequest(
                        viewModel.copiedAccountNumber,
                        viewModel.accountName,
                        viewModel.accountNumber,
                        DateUtils.convertDateFormat(
                            viewModel.bankName,
                            "dd-mm-yyyy",
                            "yyyy-mm-dd"
                        ),
                        viewModel.amount,
                        viewModel.referenceCode
                    )
                    (viewModel.topUpRepository as UserRepositoryImpl).regMembershipBasic(regMembershipBasicRequest)
                        .onStart {
                            viewModel.onProgress(true)
                        }
                        .onCompletion {
                            // onCompletion runs on success, error or cancellation, so the progress
                            // set in onStart is cleared in each case.
                            viewModel.onProgress(false)
                        }
                        .collect(
                            CollectorDispatch(
                                8,
                                viewModel,
                                regMembershipBasicRequest
                            )
                        )
                }
            })
    }
}
