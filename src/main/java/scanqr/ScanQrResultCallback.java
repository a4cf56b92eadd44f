/*
 * Handles the results of several activity-result launchers for the QR scan screen, with the
 * selector deciding what type T really is and what happens next. Grant results either obtain the
 * camera provider or launch the gallery picker through the activity's gallery launcher, and
 * refusals show the activity's permission dialog. The default branch takes a picked-image result,
 * decodes the image, scans it for barcodes and hands each raw value to the view model's
 * inquiryQrCode.
 */
package scanqr;

import app.camera.CommonHelpers;
import app.capture.MultiTargetRunnable;
import logging.Logger2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.main.wallet.scanqr.ScanQrActivity;
import com.garnevio.cashtree.ui.main.wallet.scanqr.ScanQrViewModel;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public final class ScanQrResultCallback<T> implements ActivityResultCallback<T> {
    public final int selector;
    public final ScanQrActivity activity;

    public ScanQrResultCallback(@org.jetbrains.annotations.NotNull()
    ScanQrActivity activity, int selector) {
        super();
        this.selector = selector;
        this.activity = activity;
    }

    @java.lang.Override()
    public void onActivityResult(T it) {
        int selector = this.selector;
        ScanQrActivity activity = this.activity;
        // The selector must match the launcher this callback was registered with, since each
        // branch casts the result to a different type and a mismatch throws ClassCastException.
        switch (selector) {
            case 0:
                {
                    // Unboxing means a null result would throw NullPointerException here.
                    boolean granted = (Boolean) it;
                    int stability = ScanQrActivity.DEFAULT_STATE;
                    if (granted) {
                        // The camera provider future is stored before the listener is added, so
                        // getFlashlightController returns that same future; the runnable with
                        // selector 22 then runs on the main thread once the future completes.
                        activity.setFlashlightController(ProcessCameraProvider.getInstance(activity));
                        activity.getFlashlightController().addListener(new MultiTargetRunnable(activity, 22), ContextCompat.getMainExecutor(activity));
                    } else {
                        activity.getDialog().showPermissionAllDialog();
                    }
                    return;
                }
            case 1:
                {
                    Map map = (Map) it;
                    int stability = ScanQrActivity.DEFAULT_STATE;
                    // Each entry is handled on its own: with one granted and one refused entry,
                    // the picker is launched once and the dialog is shown once.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        if ((Boolean) entry.getValue()) {
                            Intent intent = new Intent("android.intent.action.PICK",
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.getGalleryPickerLauncher().launch(intent);
                            continue;
                        }
                        activity.getDialog().showPermissionAllDialog();
                    }
                    return;
                }
            case 2:
                {
                    // The result's contents are not read; only the current all-files access state
                    // decides the outcome.
                    ActivityResult activityResult = (ActivityResult) it;
                    int stability = ScanQrActivity.DEFAULT_STATE;
                    // isExternalStorageManager exists from API 30, so on older versions this
                    // branch does nothing, showing neither the picker nor the dialog.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (Environment.isExternalStorageManager()) {
                            Intent intent = new Intent("android.intent.action.PICK",
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.getGalleryPickerLauncher().launch(intent);
                        } else {
                            activity.getDialog().showPermissionAllDialog();
                        }
                    }
                    return;
                }
            case 3:
                {
                    Boolean granted = (Boolean) it;
                    int stability = ScanQrActivity.DEFAULT_STATE;
                    // Same outcome as a single map entry in case 1, but for one boolean result.
                    if (granted) {
                        Intent intent = new Intent("android.intent.action.PICK",
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activity.getGalleryPickerLauncher().launch(intent);
                    } else {
                        activity.getDialog().showPermissionAllDialog();
                    }
                    return;
                }
            default:
                {
                    ActivityResult activityResult = (ActivityResult) it;
                    int stability = ScanQrActivity.DEFAULT_STATE;
                    // Only result code -1 is processed; any other code returns without touching
                    // the data.
                    if (activityResult.getResultCode() == -1) {
                        try {
                            Intent data = activityResult.getData();
                            // If the data, URI or decoded bitmap is null, processing stops with no
                            // message to the user.
                            if (data != null) {
                                Uri uri = data.getData();
                                if (uri != null) {
                                    // The stream is closed in the finally block whether decoding
                                    // succeeds or throws; a null stream is simply not closed.
                                    InputStream in = activity.getContentResolver().openInputStream(uri);
                                    Bitmap bitmap;
                                    try {
                                        bitmap = BitmapFactory.decodeStream(in);
                                    } finally {
                                        if (in != null) {
                                            in.close();
                                        }
                                    }
                                    if (bitmap != null) {
                                        // A fresh detector is created for each picked image, so
                                        // none is kept between results.
                                        BarcodeDetector detector = new BarcodeDetector.Builder(activity).setBarcodeFormats(0).build();
                                        try {
                                        // If the detector cannot run, a localized error toast is
                                        // shown and no scan happens.
                                        if (!detector.isOperational()) {
                                            String message = activity.getString(R.string.error_qrcode_could_not_set_up_the_barcode_detector);
                                            activity.toast(message);
                                        } else {
                                            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                                            SparseArray barcodes = detector.detect(frame);
                                            int size = barcodes.size();
                                            // Each barcode found triggers its own inquiryQrCode
                                            // call, so an image with two codes sends two inquiries
                                            // and an image with none does nothing visible.
                                            for (int i = 0; i < size; i++) {
                                                barcodes.keyAt(i);
                                                String rawValue = ((Barcode) barcodes.valueAt(i)).rawValue;
                                                ScanQrViewModel viewModel = (ScanQrViewModel) activity.getViewModel();
                                                // A null raw value is passed on as an empty string,
                                                // so inquiryQrCode never receives null.
                                                if (rawValue == null) {
                                                    rawValue = "";
                                                }
                                                viewModel.inquiryQrCode(rawValue);
                                            }
                                        }
                                        } finally {
                                            // Runs after all results have been delivered, or when scanning stops early.
                                            detector.release();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from opening, decoding or detecting lands here and is
                            // only logged at level 5 under the activity's tag; the user sees no
                            // message and the branch returns normally.
                            Logger2.log(5, activity.getTag(), CommonHelpers.appendExceptionMessage(e, new StringBuilder("Error Exception ")));
                        }
                    }
                    return;
                }
        }
    }
}
