/*
 * Handles barcodes found by the analyzer. For each barcode it shuts down and clears the activity's
 * camera executor, unbinds the camera provider, and sends the raw value (empty when null) to
 * ScanQrViewModel.inquiryQrCode.
 */
package com.garnevio.cashtree.ui.main.wallet.scanqr

import com.google.mlkit.vision.barcode.common.Barcode

class AnalyzeResultHandler(qrCodeAnalyzer: QrCodeAnalyzer) :
    (List<Barcode>) -> Unit {

    private val qrCodeAnalyzer = qrCodeAnalyzer

    override fun invoke(p1: List<Barcode>) {
        // With two barcodes, the second pass skips the shutdown because the executor is already
        // null, but it still unbinds and sends its own inquiry.
        p1.forEach {
            val holder = qrCodeAnalyzer.listener
            var dws = it.rawValue
            val activity = holder.activity
            activity.cameraExecutor?.shutdown()
            activity.barcodeScanner?.unbindAll()
            activity.cameraExecutor = null

            (activity.viewModel as ScanQrViewModel).inquiryQrCode(dws ?: "")
        }
    }
}
