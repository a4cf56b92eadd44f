package com.garnevio.cashtree.ui.main.profile.invite

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import app.flow.ContactPagingSource
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import app.prefs.ResourceManager
import repository.ContactFlowSource
import repository.ProfileRepository

class InviteFriendsViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {
    // Dependencies are resolved eagerly from the root scope of the global container
    val contactRepository: ResourceManager =
        org.koin.core.context.GlobalContext.get().get<ResourceManager>()
    val profileRepository: ProfileRepository =
        org.koin.core.context.GlobalContext.get().get<ProfileRepository>()
    val inviteRepository: ContactFlowSource =
        org.koin.core.context.GlobalContext.get().get<ContactFlowSource>()

    val progressEvent = ObserverRegistry()
    val errorEvent = ObserverRegistry()
    val successEvent = ObserverRegistry()
    val navigationEvent = ObserverRegistry()
    val messageEvent = ObserverRegistry()
    val refreshEvent = ObserverRegistry()
    val dismissEvent = ObserverRegistry()

    /**
     * Typed as Any so it can carry the PagingData values posted from doPaggingListContact.
     */
    var contacts: List<*>? = null
    val contactsLiveData = MutableLiveData<Any>()

    var searchQuery = ""
    var inviteCode = ""
    var referralCode = ""

    /**
     * Profile loading starts when the view model is constructed, before any screen calls into it.
     */
    init {
        safeScopeFun {
            progressEvent.postValue(false)
        }.launch {
            profileRepository.getProfile()
        }
    }

    override fun a(): sg.d_2 = q8.g_2.p()

    fun getInviteFriends() {
        safeScopeFun {
            progressEvent.postValue(false)
        }.launch {
            inviteRepository.getInviteFriends()
        }
    }

    /**
     * collectLatest keeps the caller suspended for as long as the pager emits. Each emission is
     * posted from a background context, so if several arrive before the main thread runs,
     * observers see only the latest.
     */
    private suspend fun doPaggingListContact(contactList: List<*>) {
        Pager(a5.f0_2()) {
            ContactPagingSource(contactList)
        }.flow.collectLatest {
            contactsLiveData.postValue(it)
        }
    }
}
