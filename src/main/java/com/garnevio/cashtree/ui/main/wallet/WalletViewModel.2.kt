package com.garnevio.cashtree.ui.main.wallet

import androidx.lifecycle.MutableLiveData
import app.ui.toFailureWithSessionHandler
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.garnevio.cashtree.common.enummodel.ActionTypeClicked
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.data.model.BankListItem
import com.garnevio.cashtree.data.model.MembershipConfig
import com.garnevio.cashtree.data.model.WalletHistoryModel
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.MembershipInfo
import com.garnevio.cashtree.data.model.RecentTransferModel
import com.garnevio.cashtree.data.model.SwapBalance
import com.garnevio.cashtree.data.model.WalletBalance
import com.garnevio.cashtree.data.model.request.AccountInquiryRequest
import com.garnevio.cashtree.data.model.request.PaymentProsesRequest
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger2
import observer.ObserverRegistry
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import repository.AppRepository
import repository.ProfileRepository
import repository.WalletRepository
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class WalletViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {
    var hasWalletBalance = false
    var hasSwapBalance = false
    var hasTransactions = false
    private val walletRepository: WalletRepository =
        GlobalContext.get().get<WalletRepository>()
    private val transferRepository: AppRepository =
        GlobalContext.get().get<AppRepository>()
    private val bankRepository: ProfileRepository =
        GlobalContext.get().get<ProfileRepository>()
    val memberRepository: ResourceManager =
        GlobalContext.get().get<ResourceManager>()
    /** The bank account found by the last getBankAccount (the screens' behaviorSubjectBankAccount). */
    val balanceSubject = BehaviorSubject.create<BankAccountModel>()
    val transactionsSubject = PublishSubject.create<Any>()
    /** The amount typed for a bank transfer. */
    val swapSubject = BehaviorSubject.create<String>()
    val transferSubject = PublishSubject.create<String?>()
    /** First page of the bank list (BankListBottomSheet). */
    @JvmField val stateLiveData = MutableLiveData<List<BankListItem>>()
    @JvmField val walletBalance = ObserverRegistry<WalletBalance>()
    val swapBalance = ObserverRegistry<SwapBalance>()
    /** History page 1 (replaces the list); later pages go to topupState. */
    val bankAccountList = ObserverRegistry<List<WalletHistoryModel>>()
    val configMembership = ObserverRegistry<MembershipConfig>()
    val filteredRecentTransfers = ObserverRegistry<List<RecentTransferModel>>()
    val membershipInfo = ObserverRegistry<Pair<MembershipInfo?, Failure?>>()
    /** True while the first history page loads (shimmer). */
    val historyWallet = ObserverRegistry<Boolean>()
    val recentTransfers = ObserverRegistry<List<RecentTransferModel>>()
    val featureClickState = ObserverRegistry<Pair<Boolean?, ActionTypeClicked>>()
    val transactionList = ObserverRegistry<Any?>()
    /** The bank picked in DialogAddBankAccount. */
    val bankList = ObserverRegistry<BankListItem>()
    val inquiryBankAccount = ObserverRegistry<Any?>()
    val topupState = ObserverRegistry<List<WalletHistoryModel>?>()
    val transferState = ObserverRegistry<Any?>()
    @JvmField val qrisState = ObserverRegistry<Boolean>()
    val pointState = ObserverRegistry<Any?>()
    /** Whether the last history page was full, so another may follow. */
    val swapState = ObserverRegistry<Boolean>()
    val transferProcessState = ObserverRegistry<Any?>()
    val inquiryState = ObserverRegistry<Any?>()
    /** The last history page loaded. */
    val errorState = ObserverRegistry<Int>()
    val loadingState = ObserverRegistry<Any?>()
    val successState = ObserverRegistry<Any?>()
    /** True while a later history page loads. */
    val refreshState = ObserverRegistry<Boolean>()
    val balanceState = ObserverRegistry<Boolean>()
    /** Later pages of the bank list. */
    @JvmField val walletState = ObserverRegistry<List<BankListItem>>()
    @JvmField val membershipState = ObserverRegistry<Boolean>()
    /** True while the history filter sheet shows. */
    val filterState = ObserverRegistry<Boolean>()
    private var selectedType = "point"
    var bankAccount: BankAccountModel? = null
    val errorSubject = ObserverRegistry<Any?>()
    var googleSignInClient: GoogleSignInClient? = null
    val pageSize = 7
    val googleSignInRequestCode = 9001

    /**
     * Loads membership and swap balance at construction, so onActionClicked can usually read
     * membershipInfo without an explicit fetch.
     */
    init {
        getMembershipInfo()
        getSwapBalance()
    }

    override fun getKoin(): Koin = GlobalContext.get()

    // Maps a failure for onErrorCode; the retry runs again once an expired session is renewed.
    private fun onFailure(e: Throwable, retry: () -> Unit) =
        errorCodeMessage(e.toFailureWithSessionHandler(memberRepository.isFailedExpiredSession(), retry))

    fun doProcessTransfer(
        amount: Int, accountDst: String, bankId: String,
        inquiryId: String
    ) {
        // Each safeScopeFun lambda calls the same method again with the same arguments, so the
        // work can be re-run exactly as first requested.
        safeScopeFun { onFailure(it) { doProcessTransfer(amount, accountDst, bankId, inquiryId) } }.launch {
            // Any type other than "point" or "swap" launches the coroutine but emits nothing to
            // errorSubject (the preview dialog's "transaction successful").
            when (selectedType) {
                "point" -> {
                    walletRepository.processTransfer(PaymentProsesRequest(accountDst, amount, bankId, null, inquiryId))
                        .collect { errorSubject.setValue(it) }
                }

                "swap" -> {
                    walletRepository.processTransfer(PaymentProsesRequest(accountDst, amount, bankId, null, inquiryId))
                        .collect { errorSubject.setValue(it) }
                }
                else -> {}
            }
        }

    }

    fun getBankAccount(accountNumber: String, bankId: String) {
        safeScopeFun { onFailure(it) { getBankAccount(accountNumber, bankId) } }.launch {
            // Every type other than "point" falls through to the swap endpoint here and in
            // getHistoryWallet.
            if (selectedType == "point") {
                val response = walletRepository.getBankAccount(bankId, accountNumber)
                response.collect { onBankAccount(it) }
            } else {
                val response = walletRepository.getBankAccount(bankId, accountNumber)
                response.collect { onBankAccount(it) }
            }
        }
    }

    fun getBankList(pagination: Int) {
        val isFirstPage = pagination == 1
        // Only the first-page flag reaches the repository; the page number itself is not passed
        // on.
        safeScopeFun { onFailure(it) { getBankList(pagination) } }.launch {
            walletRepository.getBankList()
                .onStart { if (isFirstPage) onProgress(true) else membershipState.setValue(true) }
                .onCompletion { if (isFirstPage) onProgress(false) else membershipState.setValue(false) }
                .collect {
                    // A non-empty page means a further page may follow.
                    qrisState.setValue(!it.isNullOrEmpty())
                    if (isFirstPage) stateLiveData.value = it.orEmpty() else walletState.setValue(it.orEmpty())
                }
        }
    }

    fun getConfigMembership() {
        safeScopeFun { onFailure(it) { getConfigMembership() } }.launch {
            transferRepository.getConfig()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect { it?.let { config -> configMembership.setValue(config) } }
        }
    }

    fun getHistoryWallet(page: Int) {
        val isFirstPage = page == 1
        safeScopeFun { onFailure(it) { getHistoryWallet(page) } }.launch {
            if (selectedType == "point") {
                walletRepository.getWalletHistory(selectedType, page.toString()).loading(isFirstPage).collect { onHistoryPage(page, it) }
            } else {
                walletRepository.getWalletHistory(selectedType, page.toString()).loading(isFirstPage).collect { onHistoryPage(page, it) }
            }
        }
    }

    fun getMembershipInfo(failure: Failure? = null) {
        safeScopeFun { onFailure(it) { getMembershipInfo(failure) } }.launch {
            val response = transferRepository.getMembershipInfo()
            // The failure that triggered this refresh travels with the response, and is null by
            // default.
            response.collect {
                // The PIN flag is kept for the wallet buttons; the balance follows the membership.
                it?.let { info -> (memberRepository as SessionPreferences).setCreatePin(info.createPin) }
                membershipInfo.setValue(Pair(it, failure))
                getWalletBalance()
            }
        }
    }

    fun getSwapBalance() {
        safeScopeFun { onFailure(it) { getSwapBalance() } }.launch {
            walletRepository.getSwapBalance().collect { it?.let { balance -> swapBalance.setValue(balance) } }
            // Set only after the value has been emitted. If the repository call throws, the flag
            // stays false.
            hasSwapBalance = true
        }
    }

    fun getTransactions() {
        safeScopeFun { onFailure(it) { getTransactions() } }.launch {
            walletRepository.getTransferList()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect { recentTransfers.setValue(it.orEmpty()) }
            hasTransactions = true
        }
    }

    fun getWalletBalance() {
        Logger2.log(2, tag, "")
        safeScopeFun { onFailure(it) { getWalletBalance() } }.launch {
            walletRepository.getWalletBalance().collect { it?.let { balance -> walletBalance.setValue(balance) } }
            hasWalletBalance = true
        }
    }

    fun onActionClicked(actionType: ActionTypeClicked) {
        // Picks the membership feature flag matching the clicked action
        val enabledStatus = when (actionType) {
            ActionTypeClicked.TOPUP -> ((membershipInfo.value as Pair<*, *>?)?.first as MembershipInfo?)?.fitur?.topup
            ActionTypeClicked.TRANSFER -> ((membershipInfo.value as Pair<*, *>?)?.first as MembershipInfo?)?.fitur?.transfer
            ActionTypeClicked.QRIS -> ((membershipInfo.value as Pair<*, *>?)?.first as MembershipInfo?)?.fitur?.qris
            else -> false
        }

        featureClickState.setValue(Pair(enabledStatus, actionType))
    }


    fun setSelectedType(type: String) {
        selectedType = type
        // The history pages share one list, so page 1 of the new type replaces the last type's
        // rows whatever has loaded before.
        getHistoryWallet(1)
    }

    fun saveInquiryBankAccount() {
        safeScopeFun { onFailure(it) { saveInquiryBankAccount() } }.launch {
            bankRepository.saveInquiryBankAccount(
                AccountInquiryRequest(bankAccount?.name, bankAccount?.accountNumber, bankAccount?.bankCode, bankAccount?.bankName)
            ).collect {}
        }
    }

    fun filterRecentTransfers(searchKey: String) {
        val transfers = recentTransfers.value

        val filtered = transfers?.filter {
            // Case-insensitive match. Transfers without a name are dropped, and an empty key keeps
            // every named transfer. With no list loaded, an empty list is emitted.
            it.accountName?.contains(searchKey, ignoreCase = true) ?: false
        }

        filteredRecentTransfers.setValue(filtered.orEmpty())
    }

    /** Re-fetches the wallet balance (the transfer dialogs' error-view retry). */
    fun retry() = getWalletBalance()

    // The account found is kept for saveInquiryBankAccount, named after the bank picked for it,
    // and handed to the screens.
    private fun onBankAccount(account: BankAccountModel?) {
        inquiryBankAccount.setValue(account)
        account?.bankName = bankList.value?.name
        bankAccount = account
        account?.let { balanceSubject.onNext(it) }
    }

    // Page 1 replaces the history list, later pages are appended; a full page means more may follow.
    private fun onHistoryPage(page: Int, list: List<WalletHistoryModel>?) {
        if (page == 1) bankAccountList.setValue(list.orEmpty()) else topupState.setValue(list)
        errorState.setValue(page)
        swapState.setValue((list?.size ?: 0) >= pageSize)
    }

    // The shimmer shows while page 1 loads, the bottom progress while a later page loads.
    private fun <T> kotlinx.coroutines.flow.Flow<T>.loading(firstPage: Boolean) =
        onStart { if (firstPage) historyWallet.setValue(true) else refreshState.setValue(true) }
            .onCompletion { if (firstPage) historyWallet.setValue(false) else refreshState.setValue(false) }
}
