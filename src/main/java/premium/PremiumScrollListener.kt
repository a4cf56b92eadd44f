/*
 * Drives the premium list as it scrolls. When scrolling stops, it takes the first visible position
 * as the current item, counts an ad view, tells listeners whether the list is past the first item,
 * and plays that item. When the last item comes into view, it asks the view model for the next
 * page. Pull-to-refresh stays enabled only at position 0.
 */
package premium

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.data.model.event.ViewPagerEvent
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.main.earn.premium.PremiumFragment
import com.garnevio.cashtree.databinding.FragmentPremiumBinding
import app.capture.MultiTargetRunnable

class PremiumScrollListener(
    val fragment: PremiumFragment,
    val binding: FragmentPremiumBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        // An empty adapter returns here, before the items lookup below.
        if (fragment.premiumAdapter.itemCount <= 0) {
            return
        }

        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        // position the list settled on
        val startPosition = layoutManager.findFirstVisibleItemPosition()

        fragment.currentPosition = startPosition

        fragment.premiumAdapter.selectedIndex = startPosition
        binding.refreshLayout.isEnabled = startPosition == 0

        // The cast expects the item at the current position to be a PremiumAd.
        val ad = (fragment.premiumAdapter.items[fragment.currentPosition]) as PremiumAd
        fragment.viewModel.countAdView(ad, fragment.currentPosition)

        RxBus.sendEvent(ViewPagerEvent(fragment.currentPosition > 0))

        fragment.playCurrentItem()
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = rv.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // Loading starts only when the last item is visible: with 20 items, lastVisibleItem must
        // be 19.
        if (lastVisibleItem != totalItemCount - 1 || lastVisibleItem == -1 || totalItemCount == -1) {
            return
        }

        val viewModel = fragment.viewModel
        // isRequesting is set before fetchAdList, so later onScrolled calls in the same gesture
        // skip the request. A MultiTargetRunnable is then posted to the main thread 250 ms later.
        if (viewModel.hasNextPage && viewModel.loadingState.value != true && !viewModel.isRequesting) {
            viewModel.isRequesting = true
            viewModel.fetchAdList()
            Handler(Looper.getMainLooper()).postDelayed(MultiTargetRunnable(viewModel, 19), 250L)
        }
    }
}
