/*
 * Holds the membership form values as plain mutable strings that the screen fills in before
 * calling regMembershipBasic. That method builds a request from them and sends it through the
 * profile repository inside a coroutine scope obtained from safeScopeFun. The progress indicator
 * is switched on when the flow starts and off when it completes, and emitted values go to a
 * CollectorDispatch built with code 8, this view model and the request. Both repositories come
 * from Koin's global context when the view model is constructed, so Koin must be started before
 * then.
 */
package vh

import app.collector.CollectorDispatch
import com.garnevio.cashtree.data.model.RegMembershipBasicRequest
import com.garnevio.cashtree.data.model.response.RegMembershipBasicResponse
import com.garnevio.cashtree.data.repo.UserRepositoryImpl
import com.garnevio.cashtree.ui.base.BaseViewModel
import com.garnevio.cashtree.ui.main.profile.account.basic.AccountBasicViewModelRegMembershipBasic1
import app.prefs.ResourceManager
import app.util.DateUtils
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.core.Koin
import repository.ProfileRepository
import observer.ObserverRegistry

class VirtualAccountViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {

    // resolved eagerly when the view model is created
    val virtualAccountRepository: ResourceManager =
        org.koin.core.context.GlobalContext.get().get<ResourceManager>()
    /**
     * regMembershipBasic casts this to UserRepositoryImpl, so the bound ProfileRepository must be
     * that class or the launched coroutine fails with ClassCastException.
     */
    val topUpRepository: ProfileRepository =
        org.koin.core.context.GlobalContext.get().get<ProfileRepository>()

    var copiedAccountNumber = ""
    var accountName = ""
    var accountNumber = ""
    var bankName = ""
    var amount: String = ""
    var referenceCode: String = ""

    /**
     * Uses the same global Koin context that the field initializers above read from.
     */
    override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()

    val membershipResponse = ObserverRegistry<RegMembershipBasicResponse>()

    /**
     * Sends the basic membership form (full name, e-mail, phone, birth date as year-first, place
     * of birth, gender); the response, which carries the OTP prefix, goes to membershipResponse.
     */
    fun regMembershipBasic() {
        safeScopeFun(AccountBasicViewModelRegMembershipBasic1(this)).launch {
            // The fourth argument is bankName passed through DateUtils.convertDateFormat with a
            // day-first source pattern and a year-first target pattern; the other values go in
            // unchanged.
            val regMembershipBasicRequest = RegMembershipBasicRequest(
                copiedAccountNumber,
                accountName,
                accountNumber,
                DateUtils.convertDateFormat(bankName, "dd-mm-yyyy", "yyyy-mm-dd"),
                amount,
                referenceCode
            )
            (topUpRepository as UserRepositoryImpl).regMembershipBasic(regMembershipBasicRequest)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect(CollectorDispatch(8, this@VirtualAccountViewModel, regMembershipBasicRequest))
        }
    }

    companion object {
        var isInitialized = false
    }
}
