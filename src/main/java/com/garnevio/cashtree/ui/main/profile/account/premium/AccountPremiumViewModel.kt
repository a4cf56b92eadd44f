package com.garnevio.cashtree.ui.main.profile.account.premium

import com.garnevio.cashtree.common.enummodel.TypeUpload
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.prefs.ResourceManager
import q8.g_2
import repository.AppRepository
import repository.ProfileRepository

/**
 * Each dependency is resolved once, at construction, from the Koin instance returned by getKoin.
 */
class AccountPremiumViewModel : BaseViewModel(), KoinComponent {
    /**
     * Initialization
     */
    val configStore: ResourceManager = get()
    val profileRepository: ProfileRepository = get()
    val uploadRepository: AppRepository = get()
    /**
     * Each request has its own observer registry, so screens can watch configuration, upgrade,
     * upload, progress and errors separately.
     */
    val configState = ObserverRegistry()
    val upgradeState = ObserverRegistry()
    val uploadState = ObserverRegistry()
    val uploadProgress = ObserverRegistry()
    val errorState = ObserverRegistry()

    /**
     * This overrides the default global lookup, so every get() in this class resolves from this
     * container.
     */
    override fun getKoin(): Koin = g_2.p()
    fun getConfigMembership() { safeScopeFun(AccountPremiumViewModelGetConfigMembership1(this)).launch(block = AccountPremiumViewModelGetConfigMembership2(this@AccountPremiumViewModel)) }
    fun regMembershipUpgradePremium() { safeScopeFun(AccountPremiumViewModelRegMembershipUpgradePremium1(this)).launch(block = AccountPremiumViewModelRegMembershipUpgradePremium2(this@AccountPremiumViewModel)) }
    fun uploadImageFile(uriFile: String, typeUpload: TypeUpload) { safeScopeFun(AccountPremiumViewModelUploadImageFile1(this, uriFile, typeUpload)).launch(block = AccountPremiumViewModelUploadImageFile2(uriFile, this@AccountPremiumViewModel, typeUpload)) }
}
