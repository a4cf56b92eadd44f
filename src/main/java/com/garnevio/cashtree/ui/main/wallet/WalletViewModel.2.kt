package com.garnevio.cashtree.ui.main.wallet

import androidx.lifecycle.h0_2
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.garnevio.cashtree.common.enummodel.ActionTypeClicked
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.MembershipInfo
import com.garnevio.cashtree.data.model.RecentTransferModel
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import logging.Logger2
import observer.ObserverRegistry
import app.prefs.ResourceManager
import q8.g_2
import repository.AppRepository
import repository.ProfileRepository
import repository.WalletRepository
import rx.subjects.b_2
import database.d_2

class WalletViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {
    var hasWalletBalance = false
    var hasSwapBalance = false
    var hasTransactions = false
    private val walletRepository: WalletRepository =
        (g_2.p().a_3 as pl.a).d.b(null, WalletRepository::class, null) as WalletRepository
    private val transferRepository: AppRepository =
        (g_2.p().a_3 as pl.a).d.b(null, AppRepository::class, null) as AppRepository
    private val bankRepository: ProfileRepository =
        (g_2.p().a_3 as pl.a).d.b(null, ProfileRepository::class, null) as ProfileRepository
    private val memberRepository: ResourceManager =
        (g_2.p().a_3 as pl.a).d.b(null, ResourceManager::class, null) as ResourceManager
    val balanceSubject = b_2.e<Any>()
    val transactionsSubject = b_2.e<Any>()
    val swapSubject = b_2.e<Any>()
    val transferSubject = b_2.e<Any>()
    val stateLiveData = h0_2<Any>()
    val walletBalance = ObserverRegistry()
    val swapBalance = ObserverRegistry()
    val bankAccountList = ObserverRegistry()
    val configMembership = ObserverRegistry()
    val filteredRecentTransfers = ObserverRegistry()
    val membershipInfo = ObserverRegistry()
    val historyWallet = ObserverRegistry()
    val recentTransfers = ObserverRegistry()
    val featureClickState = ObserverRegistry()
    val transactionList = ObserverRegistry()
    val bankList = ObserverRegistry()
    val inquiryBankAccount = ObserverRegistry()
    val topupState = ObserverRegistry()
    val transferState = ObserverRegistry()
    val qrisState = ObserverRegistry()
    val pointState = ObserverRegistry()
    val swapState = ObserverRegistry()
    val transferProcessState = ObserverRegistry()
    val inquiryState = ObserverRegistry()
    val errorState = ObserverRegistry()
    val loadingState = ObserverRegistry()
    val successState = ObserverRegistry()
    val refreshState = ObserverRegistry()
    val balanceState = ObserverRegistry()
    val walletState = ObserverRegistry()
    val membershipState = ObserverRegistry()
    private var selectedType = "point"
    var bankAccount: BankAccountModel? = null
    val errorSubject = ObserverRegistry()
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

    override fun a(): d_2 = g_2.p()

    fun doProcessTransfer(
        amount: Int, accountDst: String, bankId: String,
        inquiryId: String
    ) {
        // Each safeScopeFun lambda calls the same method again with the same arguments, so the
        // work can be re-run exactly as first requested.
        safeScopeFun { doProcessTransfer(amount, accountDst, bankId, inquiryId) }.launch {
            // Any type other than "point" or "swap" launches the coroutine but emits nothing to
            // transferProcessState.
            when (selectedType) {
                "point" -> {
                    transferProcessState.k(
                        transferRepository.transferSaldoPoint(amount, accountDst, bankId, inquiryId)
                    )
                }

                "swap" -> {
                    transferProcessState.k(
                        transferRepository.transferSaldoSwap(amount, accountDst, bankId, inquiryId)
                    )
                }
                else -> {}
            }
        }

    }

    fun getBankAccount(bankId: String, accountNumber: String) {
        safeScopeFun { getBankAccount(bankId, accountNumber) }.launch {
            // Every type other than "point" falls through to the swap endpoint here and in
            // getHistoryWallet.
            if (selectedType == "point") {
                val response = transferRepository.getBankAccount(bankId, accountNumber)
                inquiryBankAccount.k(response)
            } else {
                val response = transferRepository.getBankAccountSwap(bankId, accountNumber)
                inquiryBankAccount.k(response)
            }
        }
    }

    fun getBankList(pagination: Int) {
        val isFirstPage = pagination == 1
        // Only the first-page flag reaches the repository; the page number itself is not passed
        // on.
        safeScopeFun { getBankList(pagination) }.launch {
            bankList.k(transferRepository.getBankList(isFirstPage))
        }
    }

    fun getConfigMembership() {
        safeScopeFun { getConfigMembership() }.launch {
            configMembership.k(bankRepository.getConfigMembership())
        }
    }

    fun getHistoryWallet(page: Int) {
        val isFirstPage = page == 1
        safeScopeFun { getHistoryWallet(page) }.launch {
            if (selectedType == "point") {
                historyWallet.k(walletRepository.getHistoryWalletCash(page, isFirstPage))
            } else {
                historyWallet.k(walletRepository.getHistoryWalletSwap(page, isFirstPage))
            }
        }
    }

    fun getMembershipInfo(failure: Failure? = null) {
        safeScopeFun { getMembershipInfo(failure) }.launch {
            val response = walletRepository.getMembershipInfo()
            // The failure that triggered this refresh travels with the response, and is null by
            // default.
            membershipInfo.k(Pair(response, failure))
        }
    }

    fun getSwapBalance() {
        safeScopeFun { getSwapBalance() }.launch {
            swapBalance.k(walletRepository.getSwapBalance())
            // Set only after the value has been emitted. If the repository call throws, the flag
            // stays false.
            hasSwapBalance = true
        }
    }

    fun getTransactions() {
        safeScopeFun { getTransactions() }.launch {
            transactionList.k(walletRepository.getTransactions())
            hasTransactions = true
        }
    }

    fun getWalletBalance() {
        Logger2.log(2, tag, "")
        safeScopeFun { getWalletBalance() }.launch {
            walletBalance.k(walletRepository.getWalletBalance())
            hasWalletBalance = true
        }
    }

    fun onActionClicked(actionType: ActionTypeClicked) {
        // Picks the membership feature flag matching the clicked action
        val enabledStatus = when (actionType.ordinal) {
            0 -> ((membershipInfo.d() as Pair<*, *>?)?.first as MembershipInfo?)?.fitur?.topup
            1 -> ((membershipInfo.d() as Pair<*, *>?)?.first as MembershipInfo?)?.fitur?.transfer
            3 -> ((membershipInfo.d() as Pair<*, *>?)?.first as MembershipInfo?)?.fitur?.qris
            else -> false
        }

        featureClickState.k(Pair(enabledStatus, actionType))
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
        safeScopeFun { saveInquiryBankAccount() }.launch {
            transferRepository.saveInquiryBankAccount(bankAccount)
        }
    }

    fun filterRecentTransfers(searchKey: String) {
        val transfers = recentTransfers.d() as List<RecentTransferModel>?

        val filtered = transfers?.filter {
            // Case-insensitive match. Transfers without a name are dropped, and an empty key keeps
            // every named transfer. With no list loaded, null is emitted.
            it.accountName?.contains(searchKey, ignoreCase = true) ?: false
        }

        filteredRecentTransfers.k(filtered)
    }
}
