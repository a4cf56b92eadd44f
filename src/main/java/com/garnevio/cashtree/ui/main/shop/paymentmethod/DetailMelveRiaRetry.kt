/*
 * Reissues the detail request for the same index when a failure offers retry.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

internal class DetailMelveRiaRetry(
    private val viewModel: ChoosePaymentMethodViewModel,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        viewModel.getDetailMelveRia(index)
    }
}
