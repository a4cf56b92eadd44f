package com.garnevio.cashtree.ui.main.profile.invite

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.ui.toFailureWithSessionHandler
import com.garnevio.cashtree.data.model.Contact
import com.garnevio.cashtree.data.model.Profile
import com.garnevio.cashtree.data.source.ContactPagingSource
import com.garnevio.cashtree.data.source.ContactRemotePagingSource
import com.garnevio.cashtree.ui.base.BaseViewModel
import contacts.InviteStateCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import app.prefs.ResourceManager
import org.koin.core.Koin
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

    @JvmField val progressEvent = ObserverRegistry<Boolean>()
    /** The potential reward text. */
    @JvmField val errorEvent = ObserverRegistry<String>()
    /** The total reward earned from invites. */
    @JvmField val successEvent = ObserverRegistry<Int>()
    /** Pages of contacts to invite; null asks for the phone's contacts. */
    @JvmField val navigationEvent = ObserverRegistry<PagingData<Contact>?>()
    /** The number of friends invited. */
    @JvmField val messageEvent = ObserverRegistry<Int>()
    @JvmField val refreshEvent = ObserverRegistry<Profile>()
    @JvmField val dismissEvent = ObserverRegistry<Boolean>()
    /** True while a further page of contacts loads. */
    val loadingMoreEvent = ObserverRegistry<Boolean>()

    /**
     * The contacts from the invite data, sorted by name; searches filter this list.
     */
    @JvmField var contacts: List<*>? = null
    /** Pages of search results; null when nothing matches. */
    val contactsLiveData = MutableLiveData<PagingData<Contact>?>()

    var searchQuery = ""
    @JvmField var banner = ""
    @JvmField var referralCode = ""
    @JvmField var referralLink = ""

    /** The paging collection running now; a new list replaces it. */
    private var pagingJob: Job? = null

    /**
     * Profile loading starts when the view model is constructed, before any screen calls into it.
     */
    init {
        safeScopeFun {
            progressEvent.postValue(false)
        }.launch {
            profileRepository.getProfile().collect(InviteStateCollector(this@InviteFriendsViewModel, 1))
        }
    }

    override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()

    fun loadInviteFriends() = getInviteFriends()

    fun getInviteFriends() {
        safeScopeFun {
            progressEvent.postValue(false)
            addCrashlytics(it)
            errorCodeMessage(it.toFailureWithSessionHandler(contactRepository.isFailedExpiredSession()) { getInviteFriends() })
        }.launch {
            inviteRepository.getInviteFriends()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect(InviteStateCollector(this@InviteFriendsViewModel, 0))
        }
    }

    /** Pages the invite data's contacts into navigationEvent. */
    fun collectContacts(contactList: List<*>) {
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch {
            doPaggingListContact(contactList) { navigationEvent.postValue(it) }
        }
    }

    /**
     * Pages the stored contacts whose name or number contains [query] (ignoring case) into
     * contactsLiveData; no match posts null.
     */
    fun searchContactList(query: String) {
        searchQuery = query
        val found = contacts.orEmpty().filter {
            val contact = it as Contact
            contact.name.orEmpty().contains(query, true) || contact.phoneNumber.orEmpty().contains(query)
        }
        pagingJob?.cancel()
        if (found.isEmpty()) {
            contactsLiveData.postValue(null)
            return
        }
        pagingJob = viewModelScope.launch {
            doPaggingListContact(found) { contactsLiveData.postValue(it) }
        }
    }

    /** Pages the phone's own contacts into navigationEvent, once reading them is allowed. */
    fun getContactList(context: Context) {
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch {
            Pager(PagingConfig(PAGE_SIZE)) {
                ContactPagingSource(context.applicationContext) { loadingMoreEvent.postValue(it) }
            }.flow.collectLatest {
                @Suppress("UNCHECKED_CAST")
                navigationEvent.postValue(it as PagingData<Contact>)
            }
        }
    }

    /**
     * collectLatest keeps the caller suspended for as long as the pager emits. Each emission is
     * posted from a background context, so if several arrive before the main thread runs,
     * observers see only the latest.
     */
    private suspend fun doPaggingListContact(contactList: List<*>, post: (PagingData<Contact>) -> Unit) {
        Pager(PagingConfig(PAGE_SIZE)) {
            @Suppress("UNCHECKED_CAST")
            ContactRemotePagingSource(contactList as List<Any>) { loadingMoreEvent.postValue(it) }
        }.flow.collectLatest {
            @Suppress("UNCHECKED_CAST")
            post(it as PagingData<Contact>)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
