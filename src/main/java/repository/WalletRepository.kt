/*
 * Wallet operations, each returned as a Flow whose emitted value may be null, so collectors must
 * handle a null result. Most reads take no argument or a single identifier string.
 */
package repository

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
import kotlinx.coroutines.flow.Flow

/**
 * Wallet balances, history, transfers, QRIS payment and top-up. Transfer and payment emit the
 * server's message.
 */
interface WalletRepository {
    fun getWalletBalance(): Flow<WalletBalance?>
    /**
     * History is paged by string type and page values, so a numeric page must be turned into a
     * string by the caller.
     */
    fun getWalletHistory(type: String, page: String): Flow<List<WalletHistoryModel>?>
    fun getTransferList(): Flow<List<RecentTransferModel>?>
    fun getBankList(): Flow<List<BankListItem>?>
    fun processTransfer(request: PaymentProsesRequest): Flow<String?>
    fun qrisPayment(request: PaymentQrRequest): Flow<String?>
    /**
     * The account lookup needs both the bank code and the account number.
     */
    fun getBankAccount(bankCode: String, accountNumber: String): Flow<BankAccountModel?>
    /**
     * The QR code is passed as its raw text.
     */
    fun inquiryQrCode(qrCode: String): Flow<InquiryQrCode?>
    /**
     * paymentMethod selects which top-up details are returned.
     */
    fun getTopUpBalance(paymentMethod: String): Flow<TopUpBalance?>
    fun getPaymentMethods(): Flow<PaymentMethodShop?>
    fun getSwapBalance(): Flow<SwapBalance?>
    fun getTransactionDetail(transactionId: String): Flow<DetailTransactionModel?>
}
