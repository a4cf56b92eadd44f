package com.garnevio.cashtree.ui.main.wallet.scanqr;

import app.camera.c0_2;
import app.camera.i1_2;
import app.camera.p1_2;

import af.e_2;
import af.h_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import scanqr.ScanQrHolder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode.zztx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzui;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import app.dispatch.m0_2;

import ue.d_2;
import ue.g_2;

/**
 * Each camera frame arrives through b, and a does nothing.
 */
public final class QrCodeAnalyzer
        implements c0_2 {
    public ScanQrHolder listener;

    @Override
    public void a() {

    }

    @Override
    public void b(i1_2 imageProxy) {
        // A frame with no image skips detection but still reaches the close at the end.
        Image image = imageProxy.c0();
        if (image != null) {
            int rotationDegrees = imageProxy.e.d();

            // The frame start time is kept for the logging call below.
            long frameStartMs = SystemClock.elapsedRealtime();

            bf.a.b(rotationDegrees);
            // Any format other than JPEG or YUV_420_888 throws here, before any decoding.
            Preconditions.a("Only JPEG and YUV_420_888 are supported now",
                    image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888);
            Image.Plane[] planes = image.getPlanes();
            int sampleBufferSize;
            bf.a image1;

            if (image.getFormat() == ImageFormat.JPEG) {
                sampleBufferSize = image.getPlanes()[0].getBuffer().limit();
                Preconditions.a(
                        "Only JPEG is supported now", image.getFormat() == ImageFormat.JPEG);

                Image.Plane[] imgPlanes = image.getPlanes();
                if (imgPlanes == null || imgPlanes.length != 1) {
                    throw new IllegalArgumentException(
                            "Unexpected image format, JPEG should have exactly 1 image plane");
                }

                ByteBuffer buffer = imgPlanes[0].getBuffer();
                // Rewinding makes the copy start at byte 0 even if the buffer was read before.
                buffer.rewind();

                byte[] constructByteArray = new byte[buffer.remaining()];
                buffer.get(constructByteArray);
                Bitmap bitmap = BitmapFactory.decodeByteArray(constructByteArray, 0, constructByteArray.length);

                int processedWidth = bitmap.getWidth();
                int processedHeight = bitmap.getHeight();

                // For JPEG the rotation is baked into the bitmap. For example, 90 degrees turns a
                // 640x480 frame into a 480x640 bitmap.
                if (rotationDegrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationDegrees);
                    bitmap =
                            Bitmap.createBitmap(bitmap, 0, 0, processedWidth, processedHeight, matrix, true);
                } else {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, processedWidth, processedHeight);
                }

                image1 = new bf.a(bitmap);
            } else {
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        plane.getBuffer().rewind();
                    }
                }

                // YUV frames are not redrawn; the rotation travels with the image as metadata.
                image1 = new bf.a(image, image.getWidth(), image.getHeight(), rotationDegrees);
                // This is a 4:2:0 size estimate: a 307200-byte first plane gives 460800.
                sampleBufferSize = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }

            zzmu.zza(zzms.zzb("vision-common"), image.getFormat(), 5, frameStartMs, image.getHeight(),
                    image.getWidth(), sampleBufferSize, rotationDegrees);

            // Build the scanner options: format bits are OR-ed onto the initial value
            m0_2 builder = new m0_2();
            // Starting from 256 and OR-ing in 4096 and 1 gives 4353.
            int[] formats = {4096, 1};
            builder.b = 256;

            for (int i = 0; i < 2; i++) {
                int format = formats[i];
                builder.b |= format;
            }
            int firstBarcodeFormat = builder.b;

            boolean zoomSuggestionOptionalValue = builder.c;

            Executor executor = (Executor) builder.d;

            p1_2.I(builder.e);
            we.b_2 registerEnterMobileNumberViewModel =
                    new we.b_2(
                            firstBarcodeFormat, zoomSuggestionOptionalValue, executor);
            e_2 barcodeScannerImplFactory =
                    (e_2)
                            g_2.c()
                                    .a(e_2.class);
            h_2
                    disableTracking =
                    (h_2)
                            barcodeScannerImplFactory.a.get(registerEnterMobileNumberViewModel);
            d_2 taskExecutor = barcodeScannerImplFactory.b;
            Executor detectorExecutor;

            // An executor set on the builder wins; otherwise the factory's task executor supplies
            // one.
            if (executor != null) {
                detectorExecutor = executor;
            } else {
                detectorExecutor = (Executor) taskExecutor.a.get();
            }

            String detectorName;
            // The logger name depends on af.c_2.c().
            if (af.c_2.c()) {
                detectorName = "barcode-scanning";
            } else {
                detectorName = "play-services-mlkit-barcode-scanning";
            }

            zztx barcodeLogger = zzui.zzb(detectorName);

            cf.c_2
                    detector =
                    new af.a(
                            registerEnterMobileNumberViewModel,
                            disableTracking,
                            detectorExecutor, barcodeLogger);

            Task task;
            // The closed check and the scheduling both happen under one lock on the detector.
            synchronized (detector) {
                if (detector.a.get()) {
                    task = Tasks.forException(new
                            MlKitException("This detector is already closed!", 14));
                } else if (image1.c < 32 || image1.d < 32) {
                    task = Tasks.forException(new MlKitException("InputImage width and height should be at least 32!",
                            3));
                } else {
                    task = detector.b.c(detector.d, new e0.b_2(detector, image1, 9), detector.c.getToken());
                }
            }

            // The input width and height are passed on to the success step.
            Task resultTaskApi = task.onSuccessTask(new i2.b_2(image1.c, image1.d, 3, detector));

            QrCodeAnalyzer$analyze$1 successListener = new QrCodeAnalyzer$analyze$1(this);

            resultTaskApi
                    .addOnSuccessListener(new w1.b_2(5, successListener))
                    .addOnFailureListener(new g0.c_2());


        }
        // This runs whether or not an image was present. An exception thrown above skips it.
        imageProxy.close();
    }
}
