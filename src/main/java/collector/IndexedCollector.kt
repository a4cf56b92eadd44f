package collector

import com.garnevio.cashtree.data.model.response.ProfileResponse
import com.garnevio.cashtree.ui.main.profile.account.ProfileAccountViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a profile request for the screen that [index] names. Index 7: the account screen,
 * whose helper gets the profile (null when the response is null).
 */
class IndexedCollector(private val viewModel: Any, private val index: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            7 -> (viewModel as ProfileAccountViewModel).helper.value = (value as ProfileResponse?)?.toProfile()
        }
    }
}
