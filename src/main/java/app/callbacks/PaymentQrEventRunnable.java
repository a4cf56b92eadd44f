/*
 * Publishes a payment-QR event for the stored payload when run, tagging it as a HISTORY
 * transaction and sending it through RxBus.
 */
package app.callbacks;

import com.garnevio.cashtree.common.enummodel.TypeTransaction;
import com.garnevio.cashtree.data.model.event.PaymentQrEvent;
import com.garnevio.cashtree.helper.RxBus;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PaymentQrEventRunnable implements Runnable {

    public final String payload;

    public PaymentQrEventRunnable(String payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        String it = payload;
        // A null payload fails the Kotlin null check here, before any event is sent.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$it");
        MutableSharedFlow mutableSharedFlow = RxBus.events;
        RxBus.sendEvent(new PaymentQrEvent(it, TypeTransaction.HISTORY));
    }
}
