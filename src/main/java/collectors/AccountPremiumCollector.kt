package collectors

import com.garnevio.cashtree.data.model.MembershipConfig
import com.garnevio.cashtree.data.model.response.RegMembershipUpgradePremiumResponse
import com.garnevio.cashtree.ui.main.profile.account.premium.AccountPremiumViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the premium upgrade requests into the view model: [kind] 0 the membership config
 * (tutorials) into uploadProgress, any other kind the upgrade result into uploadState. Null values
 * are not posted.
 */
class AccountPremiumCollector(private val viewModel: AccountPremiumViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (value as MembershipConfig?)?.let { viewModel.uploadProgress.value = it }
            else -> (value as RegMembershipUpgradePremiumResponse?)?.let { viewModel.uploadState.value = it }
        }
    }
}
