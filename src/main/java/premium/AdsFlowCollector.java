/*
 * Receives values from Kotlin flows for a PremiumViewModel and writes them into that view model,
 * with the final kind field choosing how each value is treated. Ad-start and survey responses are
 * set directly on ctaState and errorState. Ad lists are filtered by content type into one of the
 * view model's lists, and the next fetch is then triggered.
 */
package premium;

import com.garnevio.cashtree.data.model.SurveyResponse;
import com.garnevio.cashtree.data.model.response.AdStartResponse;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

public final class AdsFlowCollector implements FlowCollector {
    // Selects which flow this collector handles: 0 ad start, 1 programmatic ads, 2 pending ads, else surveys.
    public final int kind;
    public final PremiumViewModel owner;

    public AdsFlowCollector(PremiumViewModel premiumViewModel, int kind) {
        this.kind = kind;
        this.owner = premiumViewModel;
    }

    /**
     * Kind 1 rebuilds programmaticAds (clearing mergedAds too), then loads Dailymotion videos and
     * fetches surveys; any other kind rebuilds pendingAds and calls fetchUnfinishedAds(1). An ad
     * is kept only when its content type, turned into a string, occurs in contentTypes: with
     * contentTypes ["1","3"], an ad of type 3 is kept and one of type 2 dropped.
     */
    public final Object filterAds(List<PremiumAd> premiumAds) {
        PremiumViewModel viewModel = owner;
        switch (this.kind) {
            case 1:
                // The lists are cleared before refilling, so each emission replaces the previous
                // result instead of adding to it.
                viewModel.mergedAds.clear();
                ArrayList programmaticAds = viewModel.programmaticAds;
                programmaticAds.clear();
                for (PremiumAd it : premiumAds) {
                    String contentType = String.valueOf(it.getContentType());
                    if (viewModel.contentTypes.indexOf(contentType) != -1) {
                        programmaticAds.add(it);
                    }
                }
                PremiumViewModel.loadDailymotionVideos(viewModel);
                viewModel.fetchSurveys();
                return kotlin.Unit.INSTANCE;
            default:
                viewModel.pendingAds.clear();
                for (PremiumAd it : premiumAds) {
                    String contentType = String.valueOf(it.getContentType());
                    if (viewModel.contentTypes.indexOf(contentType) != -1) {
                        viewModel.pendingAds.add(it);
                    }
                }
                viewModel.fetchUnfinishedAds(1);
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        PremiumViewModel viewModel = owner;
        switch (this.kind) {
            case 0:
                AdStartResponse adStartResponse = (AdStartResponse) object;
                viewModel.ctaState.setValue(adStartResponse);
                return kotlin.Unit.INSTANCE;
            case 1:
                filterAds((List) object);
                return kotlin.Unit.INSTANCE;
            case 2:
                filterAds((List) object);
                return kotlin.Unit.INSTANCE;
            default:
                SurveyResponse surveyResponse = (SurveyResponse) object;
                viewModel.errorState.setValue(surveyResponse);
                return kotlin.Unit.INSTANCE;
        }
    }
}
