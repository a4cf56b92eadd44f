/*
 * Requests the next page of unfinished items when the list reaches its last item, by raising the
 * adapter's pageIndex and sending an UnfinishedPageEvent. Kind 0 also clears isPaused, so it fires
 * once until something sets isPaused again. Any other kind leaves isPaused set, so it can fire on
 * every scroll callback at the bottom while the adapter is not loading.
 */
package premium

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.data.model.event.UnfinishedPageEvent
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter

class UnfinishedPageScrollListener(
    val kind: Int,
    val adapter: PremiumAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val total = layoutManager.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                // For example, with pageIndex 2, 10 items and item 9 visible, the event carries
                // page 3.
                if (!adapter.isLoading && adapter.isPaused && lastVisible == total - 1) {
                    adapter.pageIndex += 1
                    RxBus.sendEvent(UnfinishedPageEvent(adapter.pageIndex))
                    adapter.isPaused = false
                }
            }
            else -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val total = layoutManager.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                if (!adapter.isLoading && adapter.isPaused && lastVisible == total - 1) {
                    adapter.pageIndex += 1
                    RxBus.sendEvent(UnfinishedPageEvent(adapter.pageIndex))
                }
            }
        }
    }
}
