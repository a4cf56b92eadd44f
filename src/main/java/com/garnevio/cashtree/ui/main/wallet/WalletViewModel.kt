/*
 * Runs the wallet screen's remote calls and publishes each outcome to LiveData that the UI
 * observes. Every public method follows the same path: it builds an error handler, launches a
 * coroutine in viewModelScope guarded by that handler, collects a repository flow and writes each
 * emitted value into a result field. Progress indicators are switched on in onStart and off in
 * onCompletion or on arrival of a value. The indicator is either the shared onProgress or one of
 * the private Boolean flags. Callers must set selectedType before getHistoryWallet and bankAccount
 * before saveInquiryBankAccount.
 */
package com.garnevio.cashtree.ui.main.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.request.AccountInquiryRequest
import com.garnevio.cashtree.data.model.request.PaymentProsesRequest
import com.garnevio.cashtree.ui.base.BaseViewModel
import domain.AppRepository
import domain.ProfileRepository
import domain.WalletRepository
import app.ui.FailureMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.prefs.SessionPreferences

/**
 * walletRepository serves most calls, transferRepository serves config and membership,
 * bankRepository saves the inquiry, and memberRepository is only asked whether the session failed
 * as expired when an error is mapped.
 */
class WalletViewModel(
    private val walletRepository: WalletRepository,
    private val transferRepository: AppRepository,
    private val bankRepository: ProfileRepository,
    private val memberRepository: SessionPreferences,
) : BaseViewModel() {

    /**
     * These three flags are written only by getHistoryWallet on its first page: loadingState for
     * "cash", successState for "point" and refreshState for "ctt".
     */
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private val successState: MutableLiveData<Boolean> = MutableLiveData()
    private val refreshState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Progress flag for doProcessTransfer, which uses it instead of onProgress.
     */
    private val balanceState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Progress flag for getBankList when it is called for a page other than 1.
     */
    private val membershipState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Scroll-loading flag for getHistoryWallet pages above 1.
     */
    private val historyWallet: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Result fields are typed Any?, so observers must cast. bankAccountResult, walletHistoryResult
     * and membershipInfoResult hold a Pair whose first element is the request's bank code, page or
     * failure.
     */
    val transferResult: MutableLiveData<Any?> = MutableLiveData()
    val bankAccountResult: MutableLiveData<Any?> = MutableLiveData()
    val bankListResult: MutableLiveData<Any?> = MutableLiveData()
    val configMembershipResult: MutableLiveData<Any?> = MutableLiveData()
    val walletHistoryResult: MutableLiveData<Any?> = MutableLiveData()
    val membershipInfoResult: MutableLiveData<Any?> = MutableLiveData()
    val swapBalanceResult: MutableLiveData<Any?> = MutableLiveData()
    val transactionsResult: MutableLiveData<Any?> = MutableLiveData()
    val walletBalanceResult: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Read inside the launched coroutine of getHistoryWallet. If it is still unset, the access
     * exception goes to that method's CoroutineExceptionHandler rather than crashing the caller.
     */
    lateinit var selectedType: String
    /**
     * Source of the fields sent by saveInquiryBankAccount; when null, every field in the request
     * is null.
     */
    var bankAccount: BankAccountModel? = null

    fun doProcessTransfer(amount: Int, userCode: String, note: String, bankType: String) {
        // Records the throwable and maps it to a Failure. The mapper gets the expired-session flag
        // and a retry lambda that re-invokes this method with the same captured arguments, so a
        // retry repeats the identical transfer.
        val errorHandle: (Throwable) -> Unit = {
            addCrashlytics(it)
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    doProcessTransfer(amount, userCode, note, bankType)
                }
            )
        }
        // The handler installed on this root coroutine receives any exception thrown while
        // building or collecting the flow. onCompletion also runs on failure, so balanceState is
        // cleared before the error is shown.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            walletRepository.processTransfer(
                PaymentProsesRequest(
                    userCode = userCode,
                    amount = amount,
                    note = note,
                    otp = "",
                    bankType = bankType
                )
            )
                .onStart {
                    balanceState.value = true
                }
                .onCompletion {
                    balanceState.value = false
                }
                .collect {
                    transferResult.value = it
                }
        }
    }

    /**
     * Looks up one account at one bank and reports it with a full-screen progress indicator.
     */
    fun getBankAccount(accountNumber: String, bankCode: String) {
        val errorHandle: (Throwable) -> Unit = {
            addCrashlytics(it)
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    getBankAccount(accountNumber, bankCode)
                }
            )
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            walletRepository.getBankAccount(accountNumber, bankCode)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    // The bank code is paired with the result so the observer knows which bank the
                    // lookup was for.
                    bankAccountResult.value = bankCode to it
                }
        }
    }

    /**
     * The page argument is not sent to the repository. It only chooses which indicator to show and
     * is captured for the retry.
     */
    fun getBankList(page: Int) {
        val errorHandle: (Throwable) -> Unit = {
            addCrashlytics(it)
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    getBankList(page)
                }
            )
        }
        // the first page shows the full progress, later pages their own indicator
        val isLoading = page == 1
        // With page 1, onProgress is toggled; with page 2, membershipState is toggled instead.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            walletRepository.getBankList()
                .onStart {
                    if (isLoading) {
                        onProgress(true)
                    } else {
                        membershipState.value = true
                    }
                }
                .onCompletion {
                    if (isLoading) {
                        onProgress(false)
                    } else {
                        membershipState.value = false
                    }
                }
                .collect {
                    // The indicator is switched off as soon as a value arrives, before the list is
                    // published. onCompletion later sets the same false value again.
                    if (isLoading) {
                        onProgress(false)
                    } else {
                        membershipState.value = false
                    }
                    bankListResult.value = it
                }
        }
    }

    /**
     * Fetches configuration from transferRepository and publishes it to configMembershipResult
     * under full progress.
     */
    fun getConfigMembership() {
        val errorHandle: (Throwable) -> Unit = {
            addCrashlytics(it)
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    getConfigMembership()
                }
            )
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            transferRepository.getConfig()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    configMembershipResult.value = it
                }
        }
    }

    /**
     * Errors here go through errorCodeMessage rather than errorToastMessage.
     */
    fun getHistoryWallet(page: Int) {
        val errorHandle: (Throwable) -> Unit = {
            addCrashlytics(it)
            errorCodeMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    getHistoryWallet(page)
                }
            )
        }
        // pages after the first are loaded while scrolling
        val isScroll = page > 1
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            // The page number is sent as a string together with the current selectedType.
            walletRepository.getWalletHistory(page = page.toString(), type = selectedType)
                .onStart {
                    if (isScroll) {
                        historyWallet.value = true
                    } else {
                        // A type other than the three listed sets no flag on a first load.
                        when (selectedType) {
                            "ctt" -> refreshState.value = true
                            "cash" -> loadingState.value = true
                            "point" -> successState.value = true
                        }
                    }
                }
                .collect {
                    // Only the scroll flag is reset when a value arrives.
                    if (isScroll) {
                        historyWallet.value = false
                    }
                    // The page is paired with the history so the observer can tell which page this
                    // result belongs to.
                    walletHistoryResult.value = page to it
                }
        }
    }

    /**
     * The passed failure is not used in the request. It is carried through unchanged and paired
     * with the membership response.
     */
    fun getMembershipInfo(failure: Failure) {
        val errorHandle: (Throwable) -> Unit = {
            addCrashlytics(it)
            errorCodeMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    getMembershipInfo(failure)
                }
            )
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            transferRepository.getMembership()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    membershipInfoResult.value = failure to it
                }
        }
    }

    /**
     * Unlike the other methods, this error handler does not call addCrashlytics before mapping the
     * failure.
     */
    fun getSwapBalance() {
        val errorHandle: (Throwable) -> Unit = {
            errorCodeMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    getSwapBalance()
                }
            )
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            walletRepository.getSwapBalance()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    swapBalanceResult.value = it
                }
        }
    }

    /**
     * Loads transactions under full progress; failures are shown through errorCodeMessage.
     */
    fun getTransactions() {
        val errorHandle: (Throwable) -> Unit = {
            addCrashlytics(it)
            errorCodeMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    getTransactions()
                }
            )
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            walletRepository.getTransactions()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    transactionsResult.value = it
                }
        }
    }

    /**
     * Loads the wallet balance under full progress; failures are shown as a toast.
     */
    fun getWalletBalance() {
        val errorHandle: (Throwable) -> Unit = {
            addCrashlytics(it)
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    getWalletBalance()
                }
            )
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            walletRepository.getWalletBalance()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    walletBalanceResult.value = it
                }
        }
    }

    /**
     * Builds the request from bankAccount at launch time, so a later change to bankAccount does
     * not alter a request already sent.
     */
    fun saveInquiryBankAccount() {
        val errorHandle: (Throwable) -> Unit = {
            addCrashlytics(it)
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    memberRepository.isFailedExpiredSession()
                ) {
                    saveInquiryBankAccount()
                }
            )
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> errorHandle(throwable) }) {
            // Collecting is what starts this flow; the emitted values are discarded and no
            // progress is shown.
            bankRepository.saveInquiryBankAccount(
                AccountInquiryRequest(
                    name = bankAccount?.name,
                    accountNumber = bankAccount?.accountNumber,
                    bankCode = bankAccount?.bankCode,
                    bankName = bankAccount?.bankName,
                )
            ).collect {
                // the saved inquiry needs no handling here
            }
        }
    }
}
