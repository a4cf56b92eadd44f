/*
 * Receives lists of premium ads from a flow and updates PremiumViewModel state. The constructor
 * taking viewModel first selects kind 0, which interleaves programmatic ads, appends pending ads
 * and publishes a page. The constructor taking refresh first selects kind 1, which either refills
 * the cached list and refetches or posts the raw list with a non-empty flag. emit casts every
 * value to List<PremiumAd>, so the flow must carry only such lists.
 */
package premium

import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel
import kotlinx.coroutines.flow.FlowCollector

class PremiumAdsCollector private constructor(
    val kind: Int,
    val viewModel: PremiumViewModel,
    val refresh: Boolean
) : FlowCollector<Any?> {

    constructor(viewModel: PremiumViewModel, refresh: Boolean) : this(0, viewModel, refresh)

    constructor(refresh: Boolean, viewModel: PremiumViewModel) : this(1, viewModel, refresh)

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        onAdsLoaded(value as List<PremiumAd>)
    }

    fun onAdsLoaded(newAds: List<PremiumAd>) {
        when (kind) {
            0 -> {
                val combined = mutableListOf<PremiumAd>()
                var adIndex = -1

                var i = 0; while(i < newAds.size) {
                    val ad = newAds[i]
                    combined.add(ad)

                    // programmatic ads
                    if (viewModel.programmaticAds.isNotEmpty()) {
                        // adIndex cycles through the programmatic ads: with three of them and four
                        // new ads it takes 0, 1, 2, 0, so each new ad is followed by one copy.
                        adIndex = if (adIndex < viewModel.programmaticAds.size - 1) adIndex + 1 else 0
                        val progAd = viewModel.programmaticAds[adIndex]
                        combined.add(progAd.copy())
                    }

                    i++
                }

                // pending ad
                if (viewModel.pendingAds.isNotEmpty()) {
                    combined.addAll(viewModel.pendingAds)
                    // Clearing after appending keeps the same pending ads from being added to a
                    // later page.
                    viewModel.pendingAds.clear()
                }

                viewModel.currentPage++
                viewModel.hasNextPage = newAds.isNotEmpty()
                viewModel.surveyState.postValue(combined)

                // On the last page, surveyState is posted twice: first the combined list, then
                // mergedAds.
                if (!viewModel.hasNextPage) {
                    viewModel.surveyState.postValue(viewModel.mergedAds)
                }

                if (refresh) {
                    viewModel.onProgress(false)
                }
                else {
                    viewModel.loadingState.postValue(false)
                }
            }
            else -> {
                if (refresh) {
                    viewModel.cachedAds.clear()
                    viewModel.cachedAds.addAll(newAds)
                    viewModel.fetchAdList()
                }
                else {
                    viewModel.adListState.postValue(Pair(newAds.isNotEmpty(), newAds))
                }
            }
        }
    }
}
