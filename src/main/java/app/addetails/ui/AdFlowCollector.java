/*
 * Copies each value a flow emits into one of two state holders on the view model. Action 0 sets
 * adDetailsState with a PremiumAd, and any other action sets adStartState with an AdStartResponse.
 * emit returns Unit at once without suspending.
 */
package app.addetails.ui;

import com.garnevio.cashtree.data.model.response.AdStartResponse;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AdFlowCollector implements FlowCollector {
    public final int action;
    public final AdDetailsViewModel viewModel;

    public AdFlowCollector(AdDetailsViewModel adDetailsViewModel, int i) {
        this.action = i;
        this.viewModel = adDetailsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.action;
        AdDetailsViewModel adDetailsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A value of the other type throws ClassCastException here, so the action must
                // match the flow being collected.
                adDetailsViewModel.adDetailsState.setValue((PremiumAd) obj);
                return unit;
            default:
                adDetailsViewModel.adStartState.setValue((AdStartResponse) obj);
                return unit;
        }
    }
}
