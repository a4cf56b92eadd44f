package com.garnevio.cashtree.ui.main.shop.phone

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.melveria.MelveRiaCollector
import melveria.TopUpMelveRiaViewModel

/**
 * Each run pairs with a new MelveRiaErrorHandler, whose action is a new MelveRiaRetry, so
 * every failure stays retryable.
 */
class MelveRiaRetry(
    private val viewModel: TopUpMelveRiaViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            val scopeFun = MelveRiaErrorHandler(this)
            safeScopeFun(
                error = scopeFun
            )
                .launch {
                    // onCompletion also runs on failure and cancellation, so progress is cleared.
                    service
                        .getListProductMelveRia()
                        .onStart { onProgress(true) }
                        .onCompletion { onProgress(false) }
                        .collect(MelveRiaCollector(this@run, 0))
                }
        }
    }
}
