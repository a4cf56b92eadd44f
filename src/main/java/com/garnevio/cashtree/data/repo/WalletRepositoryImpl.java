/*
 * Builds the wallet, transfer, bank, QRIS, top-up, payment-method, swap and transaction-detail
 * requests as Kotlin Flows. Each public method only wraps a per-operation block object in
 * FlowKt.flow. That block receives this repository, so it can reach the shared api, storage,
 * location and tag fields. The flow is cold, so no request runs until a caller collects it. Each
 * try/catch therefore covers only building the flow, and an error thrown during collection reaches
 * the collector without passing through these handlers.
 */
package com.garnevio.cashtree.data.repo;

import com.garnevio.cashtree.data.model.LocationData;
import com.garnevio.cashtree.data.model.request.PaymentProsesRequest;
import com.garnevio.cashtree.data.model.request.PaymentQrRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import logging.Logger2;

import network.ApiService;

import app.prefs.ResourceManager;
import app.prefs.SessionPreferences;

import repository.WalletRepository;

import strings.StringHelpers;

public final class WalletRepositoryImpl implements WalletRepository {
    public final ApiService api;
    /**
     * Must be a SessionPreferences at runtime, because the constructor casts it to read the
     * location.
     */
    public final ResourceManager storage;
    public final LocationData location;
    /**
     * Log tag shared by every handler here; its value is "ctTag WalletRepositoryImpl".
     */
    public final String tag;

    public WalletRepositoryImpl(ApiService api, ResourceManager storage) {
        this.api = api;
        this.storage = storage;
        this.tag = "ctTag " + WalletRepositoryImpl.class.getSimpleName();

        // The location is read once, here, and kept in a final field for the flow blocks. A
        // storage object that is not a SessionPreferences makes construction fail with
        // ClassCastException.
        LocationData location = ((SessionPreferences) storage).getLocation();
        this.location = location;
    }

    public final Flow getWalletBalance() {
        try {
            return FlowKt.flow(new WalletBalanceFlow(this));
        } catch (Exception e) {
            // Logs at priority 5 with the exception's message appended after "Error Exception ".
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            // Rethrows a new plain Throwable that carries only the message, so the exception type,
            // cause and stack trace are not chained. sneakyThrow never returns; its
            // RuntimeException return type only lets this line use throw, so the method compiles
            // without a return path.
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow getWalletHistory(String type, String page) {
        try {
            // The block takes page before type, the reverse of this method's parameter order, so
            // keep that order when changing either signature.
            return FlowKt.flow(new WalletHistoryFlow(this, page, type));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow getTransferList() {
        try {
            return FlowKt.flow(new TransferListFlow(this));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow getBankList() {
        try {
            return FlowKt.flow(new BankListFlow(this));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow processTransfer(PaymentProsesRequest request) {
        try {
            // The request object is passed to the block as given; it is not copied or checked
            // here.
            return FlowKt.flow(new ProcessTransferFlow(this, request));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow qrisPayment(PaymentQrRequest request) {
        try {
            return FlowKt.flow(new QrisPaymentFlow(this, request));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow getBankAccount(String bankCode, String accountNumber) {
        try {
            // Bank code and account number are passed to the block in the same order as the
            // parameters.
            return FlowKt.flow(new BankAccountFlow(this, bankCode, accountNumber));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow inquiryQrCode(String qrCode) {
        try {
            return FlowKt.flow(new InquiryQrCodeFlow(this, qrCode));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow getTopUpBalance(String paymentMethod) {
        try {
            return FlowKt.flow(new WalletTopUpBalanceFlow(this, paymentMethod));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow getPaymentMethods() {
        try {
            return FlowKt.flow(new PaymentMethodsFlow(this));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow getSwapBalance() {
        try {
            return FlowKt.flow(new SwapBalanceFlow(this));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    public final Flow getTransactionDetail(String transactionId) {
        try {
            return FlowKt.flow(new TransactionDetailFlow(this, transactionId));
        } catch (Exception e) {
            Logger2.log(5, tag, new Object[] {StringHelpers.appendMessage(e, new StringBuilder("Error Exception "))});
            throw sneakyThrow(new Throwable(e.getMessage()));
        }
    }

    // Throws a checked Throwable without declaring it in the method signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, escapes without
        // being wrapped or declared.
        throw (T) thrown;
    }
}
