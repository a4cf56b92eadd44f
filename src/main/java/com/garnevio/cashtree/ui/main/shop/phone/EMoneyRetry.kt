/*
 * Reloads the e-money product list inside the view model's error-handled scope and shows progress
 * while the request runs.
 */
package com.garnevio.cashtree.ui.main.shop.phone

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.melveria.MelveRiaCollector
import melveria.TopUpMelveRiaViewModel

/**
 * Mirrors MelveRiaRetry for e-money products; failures go to EMoneyErrorHandler, whose action
 * is a new EMoneyRetry.
 */
class EMoneyRetry(
    private val viewModel: TopUpMelveRiaViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            val scopeFun = EMoneyErrorHandler(this)
            // The handler is passed as safeScopeFun's error argument; the flow below has no catch
            // of its own.
            safeScopeFun(
                error = scopeFun
            )
                .launch {
                    // onCompletion also runs on failure or cancellation, so progress is always
                    // turned off; items go to MelveRiaCollector with 1, where MelveRiaRetry passes
                    // 0.
                    service
                        .getListProductEMoney()
                        .onStart { onProgress(true) }
                        .onCompletion { onProgress(false) }
                        .collect(MelveRiaCollector(this@run, 1))
                }
        }
    }
}
