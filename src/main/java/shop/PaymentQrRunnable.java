package shop;

import com.garnevio.cashtree.common.enummodel.TypeTransaction;
import com.garnevio.cashtree.data.model.event.PaymentQrEvent;
import com.garnevio.cashtree.helper.RxBus;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * When run, sends a PaymentQrEvent for the given deeplink, tagged as a HISTORY_SHOP transaction, through
 * RxBus.
 */
public final class PaymentQrRunnable implements Runnable {
    public final String deeplink;

    public PaymentQrRunnable(String str) {
        this.deeplink = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.deeplink;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$deeplink");
        MutableSharedFlow mutableSharedFlow = RxBus.events;
        RxBus.sendEvent(new PaymentQrEvent(str, TypeTransaction.HISTORY_SHOP));
    }
}
