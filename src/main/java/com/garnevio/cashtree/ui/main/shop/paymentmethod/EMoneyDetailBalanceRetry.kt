/*
 * Reissues the e-money detail request for the same index when a failure offers retry.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

internal class EMoneyDetailBalanceRetry(
    private val viewModel: ChoosePaymentMethodViewModel,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        viewModel.getEMoneyDetailBalance(index)
    }
}
