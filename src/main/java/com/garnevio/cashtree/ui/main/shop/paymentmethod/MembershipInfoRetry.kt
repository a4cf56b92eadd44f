/*
 * Relaunches membership info loading in a fresh guarded scope whose handler can offer yet another
 * retry on failure.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import kotlinx.coroutines.launch

internal class MembershipInfoRetry(
    private val viewModel: ChoosePaymentMethodViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.safeScopeFun(
            MembershipInfoErrorHandler(
                viewModel
            )
        ).launch(block = MembershipInfoFlow(viewModel))
    }
}
