/*
 * Flow collector for ScanQrViewModel that routes each emitted value by selector: 0 treats it as a
 * WalletBalance and pushes it into the view model's subject, and any other value treats it as an
 * InquiryQrCode and sets it on qrState.
 */
package scanqr;

import kotlin.Unit;

import com.garnevio.cashtree.data.model.InquiryQrCode;
import com.garnevio.cashtree.data.model.WalletBalance;
import com.garnevio.cashtree.ui.main.wallet.scanqr.ScanQrViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class WalletFlowCollector implements FlowCollector {
    public final int selector;
    public final ScanQrViewModel viewModel;

    public WalletFlowCollector(@org.jetbrains.annotations.NotNull()
    ScanQrViewModel viewModel, int selector) {
        super();
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public java.lang.Object emit(java.lang.Object value, @org.jetbrains.annotations.NotNull()
    Continuation $completion) {
        // Returning Unit directly, rather than suspending, tells the coroutine machinery that emit
        // finished at once, so the continuation is never used.
        Unit unit = Unit.INSTANCE;
        int selector = this.selector;
        ScanQrViewModel viewModel = this.viewModel;
        switch (selector) {
            case 0:
                {
                    WalletBalance balance = (WalletBalance) value;
                    viewModel.getSubject().onNext(balance);
                    return unit;
                }
            default:
                {
                    InquiryQrCode code = (InquiryQrCode) value;
                    viewModel.getQrState().setValue(code);
                    return unit;
                }
        }
    }
}
