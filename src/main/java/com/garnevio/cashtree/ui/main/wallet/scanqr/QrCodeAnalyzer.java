package com.garnevio.cashtree.ui.main.wallet.scanqr;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import scanqr.ScanQrHolder;

/**
 * Each camera frame arrives through analyze.
 */
public final class QrCodeAnalyzer
        implements ImageAnalysis.Analyzer {
    public ScanQrHolder listener;

    @Override
    public void analyze(ImageProxy imageProxy) {
        // A frame with no image skips detection and is closed straight away.
        Image image = imageProxy.getImage();
        if (image != null) {
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();

            // YUV frames are not redrawn; the rotation travels with the image as metadata (JPEG
            // frames are decoded and turned by ML Kit itself).
            InputImage image1 = InputImage.fromMediaImage(image, rotationDegrees);

            // Build the scanner options: QR codes, Aztec and Code 128 (format bits 256, 4096 and 1).
            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC, Barcode.FORMAT_CODE_128)
                    .build();

            AnalyzeResultHandler successListener = new AnalyzeResultHandler(this);

            BarcodeScanning.getClient(options).process(image1)
                    .addOnSuccessListener(successListener::invoke)
                    .addOnFailureListener(e -> { })
                    .addOnCompleteListener(t -> imageProxy.close());
        } else {
            // With no image there is nothing to scan, so the frame is released here.
            imageProxy.close();
        }
    }
}
