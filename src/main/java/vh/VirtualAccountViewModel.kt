package vh

import com.garnevio.cashtree.ui.base.BaseViewModel
import app.prefs.ResourceManager
import ug.ProfileRepository
import observer.ObserverRegistry

class VirtualAccountViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {

    // resolved eagerly when the view model is created
    val virtualAccountRepository: ResourceManager =
        org.koin.core.context.GlobalContext.get().get<ResourceManager>()
    val topUpRepository: ProfileRepository =
        org.koin.core.context.GlobalContext.get().get<ProfileRepository>()

    var copiedAccountNumber = ""
    var accountName = ""
    var accountNumber = ""
    var bankName = ""
    var amount: String = ""
    var referenceCode: String = ""

    /**
     * Returns the same object that the two repository lookups above cast and query.
     */
    override fun a(): sg.d_2 = q8.g_2.p()

    val compositeDisposable = ObserverRegistry()
    companion object {
        // Lives in the companion object, so every instance of this view model shares one flag.
        var isInitialized = false
    }
}
