/*
 * Steps a shared page index on each emitted value, resetting it to zero at the adapter's item
 * count, otherwise passing it to the recycler view and incrementing it.
 */
package app.shop.adapter

import android.util.Log
import kotlin.jvm.internal.Ref

internal class AutoScrollPageConsumer(
    private val page: Ref.IntRef,
    private val host: PromoCarouselHost
) : oj.a<Long> {
    override fun accept(t: Long) {
        val binding = host.binding
        // With no adapter, neither branch matches because of the -1 fallback, so the index stays
        // unchanged.
        if (binding.recyclerView.adapter?.itemCount == page.element) page.element = 0
        else if (page.element < binding.recyclerView.adapter?.itemCount ?: -1) {
            binding.recyclerView.g0(page.element)
            page.element++
        }
        Log.i("TAGED", "setAutoScrollPromoPage: ${page.element}")
    }
}
