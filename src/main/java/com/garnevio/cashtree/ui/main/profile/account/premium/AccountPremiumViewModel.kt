/*
 * Screen state for upgrading to a premium membership. Repositories and the config store are
 * resolved from Koin when the view model is built. The screen observes results through
 * ObserverRegistry fields. Each of the three actions launches its job object inside safeScopeFun,
 * paired with a matching error handler.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium

import com.garnevio.cashtree.common.enummodel.TypeUpload
import com.garnevio.cashtree.data.model.MembershipConfig
import com.garnevio.cashtree.data.model.response.RegMembershipUpgradePremiumResponse
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.prefs.ResourceManager
import org.koin.core.context.GlobalContext
import repository.AppRepository
import repository.ProfileRepository

class AccountPremiumViewModel : BaseViewModel(), KoinComponent {
    /**
     * Initialization
     */
    val configStore: ResourceManager = get()
    val profileRepository: ProfileRepository = get()
    val uploadRepository: AppRepository = get()
    val configState = ObserverRegistry<Boolean>()
    val upgradeState = ObserverRegistry<Boolean>()
    val uploadState = ObserverRegistry<RegMembershipUpgradePremiumResponse>()
    val uploadProgress = ObserverRegistry<MembershipConfig>()
    /** Set true once a photo is uploaded. */
    val errorState = ObserverRegistry<Boolean>()
    /** Cleared by the ID card screen once the camera may be used. */
    val isError = ObserverRegistry<Boolean>()

    /**
     * The property initializers above call get() during construction, and get() goes through this
     * method. Koin must therefore already be started in GlobalContext before this view model is
     * created.
     */
    override fun getKoin(): Koin = GlobalContext.get()
    fun getConfigMembership() { safeScopeFun(GetConfigMembershipErrorHandler(this)).launch { GetConfigMembershipJob(this@AccountPremiumViewModel)() } }
    fun regMembershipUpgradePremium() { safeScopeFun(RegMembershipUpgradeErrorHandler(this)).launch { RegMembershipUpgradeJob(this@AccountPremiumViewModel)() } }
    /**
     * The error handler gets the same uri and upload type as the job, so it can work with the file
     * that failed.
     */
    fun uploadImageFile(uriFile: String, typeUpload: TypeUpload) { safeScopeFun(UploadImageFileErrorHandler(this, uriFile, typeUpload)).launch { UploadImageFileJob(uriFile, this@AccountPremiumViewModel, typeUpload)() } }
}
