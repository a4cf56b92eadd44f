/*
 * Holds the top-up inputs fixed at creation and, when called with a string, asks the activity's
 * view model for an e-money balance top-up.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import com.garnevio.cashtree.data.model.request.TopUpBalanceRequest

internal class TopUpEmoneyListener(
    private val activity: ChoosePaymentMethodActivity,
    private val referenceId: String,
    private val accountNumber: String,
    private val amount: Int
) : (String) -> Unit {

    /**
     * The string argument p1 is ignored, and every request uses the type emoney.
     */
    override fun invoke(p1: String) {
        (activity.viewModel as ChoosePaymentMethodViewModel).doTopUpBalance(
            referenceId,
            TopUpBalanceRequest(
                accountNumber,
                amount,
                "emoney",
                activity.melveRiaDetail?.productCode
            )
        )
    }
}
