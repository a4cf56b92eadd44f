/*
 * Holds the request bodies behind the wallet calls. Each class implements the suspend function
 * type (FlowCollector<T>) -> Unit, the same shape as a flow builder block, so an instance can be
 * used wherever such a block is expected. Inside invoke, with(repository) lets api, location and
 * the private authorization extension resolve against the repository. Every body checks its result
 * through successData before it emits.
 */
package com.garnevio.cashtree.data.repo

import app.prefs.SessionPreferences
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.ApiResponse
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.data.model.BankListItem
import com.garnevio.cashtree.data.model.DetailTransactionModel
import com.garnevio.cashtree.data.model.InquiryQrCode
import com.garnevio.cashtree.data.model.PaymentMethodShop
import com.garnevio.cashtree.data.model.RecentTransferModel
import com.garnevio.cashtree.data.model.SwapBalance
import com.garnevio.cashtree.data.model.TopUpBalance
import com.garnevio.cashtree.data.model.WalletBalance
import com.garnevio.cashtree.data.model.WalletHistoryModel
import com.garnevio.cashtree.data.model.request.PaymentProsesRequest
import com.garnevio.cashtree.data.model.request.PaymentQrRequest
import com.google.gson.Gson
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

/*
 * The flow blocks of WalletRepositoryImpl, one class per repository method. Each sends one request
 * with the shared headers when the flow is collected and emits the mapped data once.
 */

/** The token is read on every call; the cast throws if storage is not a SessionPreferences. */
private val WalletRepositoryImpl.authorization get() = "Bearer " + (storage as SessionPreferences).getToken()

/** Only status 200 counts; any other status throws with the error payload in data read as a String. */
private fun <T> ApiResponse<T>.successData(): T? {
    // For any non-200 status, data is read as a String and becomes the Throwable's message; for
    // example, a 401 whose data holds an error text throws with that text.
    if (statusCode != 200) throw Throwable(JsonConverter.convert(data, Gson(), String::class.java))
    // A 200 with null data returns null, and the ?. chains below then emit null instead of
    // throwing.
    return data
}

/**
 * invoke's result is whatever with returns, the Unit from emit.
 */
class WalletBalanceFlow(private val repository: WalletRepositoryImpl) : suspend (FlowCollector<WalletBalance?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WalletBalance?>) = with(repository) {
        // Maps the payload with toWalletBalance; null data emits null.
        collector.emit(api.getWalletBalance(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude).successData()?.toWalletBalance())
    }
}

class WalletHistoryFlow(private val repository: WalletRepositoryImpl, private val page: String, private val type: String) :
    suspend (FlowCollector<List<WalletHistoryModel>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<WalletHistoryModel>?>) = with(repository) {
        // The API takes type before page, the reverse of the constructor's order.
        collector.emit(api.getWalletHistory(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, type, page)
            .successData()?.map { it.toWalletHistoryModel() })
    }
}

class TransferListFlow(private val repository: WalletRepositoryImpl) : suspend (FlowCollector<List<RecentTransferModel>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<RecentTransferModel>?>) = with(repository) {
        // Each item is mapped; an empty list emits an empty list and null data emits null.
        collector.emit(api.getTransferList(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
            .successData()?.map { it.toRecentTransferModel() })
    }
}

class BankListFlow(private val repository: WalletRepositoryImpl) : suspend (FlowCollector<List<BankListItem>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<BankListItem>?>) = with(repository) {
        // Maps each bank entry with toBankList.
        collector.emit(api.getBankList(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
            .successData()?.map { it.toBankList() })
    }
}

/** Emits the server's message. */
class ProcessTransferFlow(private val repository: WalletRepositoryImpl, private val request: PaymentProsesRequest) :
    suspend (FlowCollector<String?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>) = with(repository) {
        // The response is kept so its message can be emitted after the status check.
        val response = api.processTransfer(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, request)
        // Called only for its throw on a non-200 status; the returned data is discarded.
        response.successData()
        // A 200 with no message emits null.
        collector.emit(response.message)
    }
}

/** Emits the server's message. */
class QrisPaymentFlow(private val repository: WalletRepositoryImpl, private val request: PaymentQrRequest) :
    suspend (FlowCollector<String?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>) = with(repository) {
        val response = api.qrisPayment(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, request)
        // Same pattern as the transfer: this line checks the status, and the message, not the
        // data, is what is emitted.
        response.successData()
        collector.emit(response.message)
    }
}

class BankAccountFlow(private val repository: WalletRepositoryImpl, private val bankCode: String, private val accountNumber: String) :
    suspend (FlowCollector<BankAccountModel?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BankAccountModel?>) = with(repository) {
        // bankCode and accountNumber are passed through unchanged; mapping uses toBankAccount.
        collector.emit(api.getBankAccount(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, bankCode, accountNumber)
            .successData()?.toBankAccount())
    }
}

class InquiryQrCodeFlow(private val repository: WalletRepositoryImpl, private val qrCode: String) :
    suspend (FlowCollector<InquiryQrCode?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<InquiryQrCode?>) = with(repository) {
        // The scanned code string is sent as given and the payload is mapped with toInquryCode.
        collector.emit(api.inquiryQrCode(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, qrCode)
            .successData()?.toInquryCode())
    }
}

class WalletTopUpBalanceFlow(private val repository: WalletRepositoryImpl, private val paymentMethod: String) :
    suspend (FlowCollector<TopUpBalance?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<TopUpBalance?>) = with(repository) {
        // paymentMethod picks which top-up details the server returns, mapped by topUpBalance.
        collector.emit(api.getTopUpBalance(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, paymentMethod)
            .successData()?.topUpBalance())
    }
}

class PaymentMethodsFlow(private val repository: WalletRepositoryImpl) : suspend (FlowCollector<PaymentMethodShop?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PaymentMethodShop?>) = with(repository) {
        // Takes no arguments besides the shared headers.
        collector.emit(api.getPaymentMethods(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
            .successData()?.toPaymentMethodShop())
    }
}

class SwapBalanceFlow(private val repository: WalletRepositoryImpl) : suspend (FlowCollector<SwapBalance?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SwapBalance?>) = with(repository) {
        // Also sends only the shared headers; the payload is mapped by toSwapBalance.
        collector.emit(api.getSwapBalance(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
            .successData()?.toSwapBalance())
    }
}

class TransactionDetailFlow(private val repository: WalletRepositoryImpl, private val transactionId: String) :
    suspend (FlowCollector<DetailTransactionModel?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DetailTransactionModel?>) = with(repository) {
        // transactionId is sent as given; null data emits null.
        collector.emit(api.getTransactionDetail(authorization, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(),
            "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, transactionId)
            .successData()?.toDetailTransactionModel())
    }
}
