package com.garnevio.cashtree.ui.main.wallet

import androidx.lifecycle.MutableLiveData
import app.ui.toFailureWithSessionHandler
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.garnevio.cashtree.common.enummodel.ActionTypeClicked
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.MembershipInfo
import com.garnevio.cashtree.data.model.RecentTransferModel
import com.garnevio.cashtree.data.model.SwapBalance
import com.garnevio.cashtree.data.model.WalletBalance
import com.garnevio.cashtree.data.model.request.AccountInquiryRequest
import com.garnevio.cashtree.data.model.request.PaymentProsesRequest
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import logging.Logger2
import observer.ObserverRegistry
import app.prefs.ResourceManager
import repository.AppRepository
import repository.ProfileRepository
import repository.WalletRepository
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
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
    val balanceSubject = PublishSubject.create<Any>()
    val transactionsSubject = PublishSubject.create<Any>()
    val swapSubject = PublishSubject.create<Any>()
    val transferSubject = PublishSubject.create<Any>()
    val stateLiveData = MutableLiveData<Any>()
    val walletBalance = ObserverRegistry<WalletBalance?>()
    val swapBalance = ObserverRegistry<SwapBalance?>()
    val bankAccountList = ObserverRegistry<Any?>()
    val configMembership = ObserverRegistry<Any?>()
    val filteredRecentTransfers = ObserverRegistry<List<RecentTransferModel>?>()
    val membershipInfo = ObserverRegistry<Pair<MembershipInfo?, Failure?>>()
    val historyWallet = ObserverRegistry<Any?>()
    val recentTransfers = ObserverRegistry<List<RecentTransferModel>?>()
    val featureClickState = ObserverRegistry<Pair<Boolean?, ActionTypeClicked>>()
    val transactionList = ObserverRegistry<Any?>()
    val bankList = ObserverRegistry<Any?>()
    val inquiryBankAccount = ObserverRegistry<Any?>()
    val topupState = ObserverRegistry<Any?>()
    val transferState = ObserverRegistry<Any?>()
    val qrisState = ObserverRegistry<Any?>()
    val pointState = ObserverRegistry<Any?>()
    val swapState = ObserverRegistry<Any?>()
    val transferProcessState = ObserverRegistry<Any?>()
    val inquiryState = ObserverRegistry<Any?>()
    val errorState = ObserverRegistry<Any?>()
    val loadingState = ObserverRegistry<Any?>()
    val successState = ObserverRegistry<Any?>()
    val refreshState = ObserverRegistry<Any?>()
    val balanceState = ObserverRegistry<Any?>()
    val walletState = ObserverRegistry<Any?>()
    val membershipState = ObserverRegistry<Any?>()
    private var selectedType = "point"
    var bankAccount: BankAccountModel? = null
    val errorSubject = ObserverRegistry<Any?>()
    var googleSignInClient: GoogleSignInClient? = null
    val pageSize = 7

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
            // transferProcessState.
            when (selectedType) {
                "point" -> {
                    walletRepository.processTransfer(PaymentProsesRequest(accountDst, amount, bankId, null, inquiryId))
                        .collect { transferProcessState.setValue(it) }
                }

                "swap" -> {
                    walletRepository.processTransfer(PaymentProsesRequest(accountDst, amount, bankId, null, inquiryId))
                        .collect { transferProcessState.setValue(it) }
                }
                else -> {}
            }
        }

    }

    fun getBankAccount(bankId: String, accountNumber: String) {
        safeScopeFun { onFailure(it) { getBankAccount(bankId, accountNumber) } }.launch {
            // Every type other than "point" falls through to the swap endpoint here and in
            // getHistoryWallet.
            if (selectedType == "point") {
                val response = walletRepository.getBankAccount(bankId, accountNumber)
                response.collect { inquiryBankAccount.setValue(it) }
            } else {
                val response = walletRepository.getBankAccount(bankId, accountNumber)
                response.collect { inquiryBankAccount.setValue(it) }
            }
        }
    }

    fun getBankList(pagination: Int) {
        val isFirstPage = pagination == 1
        // Only the first-page flag reaches the repository; the page number itself is not passed
        // on.
        safeScopeFun { onFailure(it) { getBankList(pagination) } }.launch {
            walletRepository.getBankList().collect { bankList.setValue(it) }
        }
    }

    fun getConfigMembership() {
        safeScopeFun { onFailure(it) { getConfigMembership() } }.launch {
            transferRepository.getConfig().collect { configMembership.setValue(it) }
        }
    }

    fun getHistoryWallet(page: Int) {
        val isFirstPage = page == 1
        safeScopeFun { onFailure(it) { getHistoryWallet(page) } }.launch {
            if (selectedType == "point") {
                walletRepository.getWalletHistory(selectedType, page.toString()).collect { historyWallet.setValue(it) }
            } else {
                walletRepository.getWalletHistory(selectedType, page.toString()).collect { historyWallet.setValue(it) }
            }
        }
    }

    fun getMembershipInfo(failure: Failure? = null) {
        safeScopeFun { onFailure(it) { getMembershipInfo(failure) } }.launch {
            val response = transferRepository.getMembershipInfo()
            // The failure that triggered this refresh travels with the response, and is null by
            // default.
            response.collect { membershipInfo.setValue(Pair(it, failure)) }
        }
    }

    fun getSwapBalance() {
        safeScopeFun { onFailure(it) { getSwapBalance() } }.launch {
            walletRepository.getSwapBalance().collect { swapBalance.setValue(it) }
            // Set only after the value has been emitted. If the repository call throws, the flag
            // stays false.
            hasSwapBalance = true
        }
    }

    fun getTransactions() {
        safeScopeFun { onFailure(it) { getTransactions() } }.launch {
            walletRepository.getTransferList().collect { transactionList.setValue(it) }
            hasTransactions = true
        }
    }

    fun getWalletBalance() {
        Logger2.log(2, tag, "")
        safeScopeFun { onFailure(it) { getWalletBalance() } }.launch {
            walletRepository.getWalletBalance().collect { walletBalance.setValue(it) }
            hasWalletBalance = true
        }
    }

    fun onActionClicked(actionType: ActionTypeClicked) {
        // Picks the membership feature flag matching the clicked action
        val enabledStatus = when (actionType) {
            ActionTypeClicked.TOPUP -> ((membershipInfo.value as Pair<*, *>?)?.first as MembershipInfo?)?.fitur?.topup
            ActionTypeClicked.TRANSFER -> ((membershipInfo.value as Pair<*, *>?)?.first as MembershipInfo?)?.fitur?.transfer
            ActionTypeClicked.QRIS -> ((membershipInfo.value as Pair<*, *>?)?.first as MembershipInfo?)?.fitur?.qris
        }

        featureClickState.setValue(Pair(enabledStatus, actionType))
    }


    fun setSelectedType(type: String) {
        selectedType = type
        // History page 1 is reloaded only while one of the three loads has not yet finished. Once
        // all three flags are true, switching type does not refresh the history.
        if (!hasWalletBalance || !hasTransactions || !hasSwapBalance) {
            getHistoryWallet(1)
        }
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
            // every named transfer. With no list loaded, null is emitted.
            it.accountName?.contains(searchKey, ignoreCase = true) ?: false
        }

        filteredRecentTransfers.setValue(filtered)
    }
}
