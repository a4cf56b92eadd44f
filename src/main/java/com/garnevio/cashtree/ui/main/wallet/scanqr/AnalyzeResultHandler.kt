package com.garnevio.cashtree.ui.main.wallet.scanqr

import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj

class AnalyzeResultHandler(qrCodeAnalyzer: QrCodeAnalyzer) :
    (List<ye.a>) -> Unit {

    private val qrCodeAnalyzer = qrCodeAnalyzer

    /**
     * Each detected barcode starts its own inquiry. A null raw value is sent as an empty string.
     */
    override fun invoke(p1: List<ye.a>) {
        p1.forEach {
            val holder = qrCodeAnalyzer.mOnResult
            val source = it.a as af.j_2
            val i = source.a
            val cur = source.b
            // A tag of 0 means the payload is a zzvj. Any other tag is read as a zzu.
            var dws = if (i == 0) {
                (cur as zzvj).zzm()
            } else {
                (cur as zzu).zzb
            }
            val activity = holder.activity
            // Camera work stops before the inquiry. Clearing cameraExecutor lets onDestroy skip an
            // executor already shut down.
            activity.cameraExecutor?.shutdown()
            activity.barcodeScanner?.e()
            activity.cameraExecutor = null

            (activity.viewModel as ScanQrViewModel).inquiryQrCode(dws ?: "")
        }
    }
}
