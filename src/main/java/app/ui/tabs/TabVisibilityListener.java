package app.ui.tabs;

import com.garnevio.cashtree.data.model.event.HiddenFragmentEvent;
import com.garnevio.cashtree.helper.RxBus;

import kotlinx.coroutines.flow.MutableSharedFlow;

import viewpager.PageChangeCallback;

public final class TabVisibilityListener extends PageChangeCallback {
    @Override
    public final void onPageState(int i) {
        // Only state 0 sends HiddenFragmentEvent(false); every other state sends true, so each
        // state change posts exactly one event.
        if (i == 0) {
            MutableSharedFlow mutableSharedFlow = RxBus.events;
            RxBus.sendEvent(new HiddenFragmentEvent(false));
            return;
        }
        MutableSharedFlow mutableSharedFlow2 = RxBus.events;
        RxBus.sendEvent(new HiddenFragmentEvent(true));
    }
}
