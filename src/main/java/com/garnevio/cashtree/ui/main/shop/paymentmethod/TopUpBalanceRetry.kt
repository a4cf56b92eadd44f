/*
 * Resubmits the top-up through the view model's regular entry point, reusing the original phone
 * number and request.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import com.garnevio.cashtree.data.model.request.TopUpBalanceRequest

internal class TopUpBalanceRetry(
    private val viewModel: ChoosePaymentMethodViewModel,
    private val phoneNumber: String,
    private val request: TopUpBalanceRequest
) : () -> Unit {

    override fun invoke() {
        viewModel.doTopUpBalance(phoneNumber, request)
    }
}
