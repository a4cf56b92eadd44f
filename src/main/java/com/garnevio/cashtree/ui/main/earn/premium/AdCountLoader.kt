/*
 * Sends an ad-count update for the ad id and count in the shared Ref cells, read only when run
 * executes, so earlier writes are seen.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import premium.UnitCollector
import kotlin.jvm.internal.Ref

internal class AdCountLoader(private val viewModel: PremiumViewModel,private val adId: Ref.ObjectRef<String>,private val count: Ref.IntRef) {
    suspend fun run() {
        viewModel.database.adCount(adId.element,
            count.element
        ).collect(UnitCollector.booleanSink)
    }
}
