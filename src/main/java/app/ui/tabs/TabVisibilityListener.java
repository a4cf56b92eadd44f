/*
 * Broadcasts through RxBus a HiddenFragmentEvent on every change of the pager's scroll state.
 */
package app.ui.tabs;

import com.garnevio.cashtree.data.model.event.HiddenFragmentEvent;
import com.garnevio.cashtree.helper.RxBus;

import kotlinx.coroutines.flow.MutableSharedFlow;

import androidx.viewpager2.widget.ViewPager2;

public final class TabVisibilityListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageScrollStateChanged(int i) {
        // State 0 is ViewPager2's idle state and sends false; dragging or settling sends true.
        if (i == 0) {
            MutableSharedFlow mutableSharedFlow = RxBus.events;
            RxBus.sendEvent(new HiddenFragmentEvent(false));
            return;
        }
        MutableSharedFlow mutableSharedFlow2 = RxBus.events;
        RxBus.sendEvent(new HiddenFragmentEvent(true));
    }
}
