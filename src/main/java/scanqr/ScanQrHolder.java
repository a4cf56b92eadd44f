/*
 * Keeps a single ScanQrActivity reference, fixed at construction and never reassigned.
 */
package scanqr;

import com.garnevio.cashtree.ui.main.wallet.scanqr.ScanQrActivity;

public final class ScanQrHolder {
    @org.jetbrains.annotations.NotNull()
    public final ScanQrActivity activity;

    public ScanQrHolder(@org.jetbrains.annotations.NotNull()
    ScanQrActivity activity) {
        super();
        this.activity = activity;
    }
}
