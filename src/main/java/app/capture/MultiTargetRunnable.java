/*
 * Runs one of several UI follow-up actions on a target whose type is fixed by the mode: dismissing
 * a loading dialog, resetting a field on a premium screen or its view model, updating a settings
 * dialog, cancelling a payment screen, starting the QR scanner's camera, running a splash screen
 * check, or showing a swap success dialog. Only modes 17 to 23 have their own branch; every other
 * value, such as 0 or 24, treats the target as a SwapPointCashActivity.
 */
package app.capture;

import app.camera.CameraStateHolder;
import app.camera.CommonHelpers;

import logging.Logger2;
import app.progress.LoadingDialog;
import com.garnevio.cashtree.databinding.ActivityScanQrBinding;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumFragment;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;
import com.garnevio.cashtree.ui.main.profile.appsetting.AppSettingActivity;
import com.garnevio.cashtree.ui.main.shop.confirmpayment.ConfirmPaymentPurchaseActivity;
import com.garnevio.cashtree.ui.main.wallet.scanqr.QrCodeAnalyzer;
import com.garnevio.cashtree.ui.main.wallet.scanqr.ScanQrActivity;
import com.garnevio.cashtree.ui.splash.SplashActivity;
import com.garnevio.cashtree.ui.swap.SwapPointCashActivity;
import com.garnevio.cashtree.ui.swap.SwapPointCashItemCallback;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;


import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs one of several callbacks on the target, chosen by mode.
public final class MultiTargetRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public MultiTargetRunnable(Object target, int i) {
        this.mode = i;
        this.target = target;
    }


    @Override  // java.lang.Runnable
    public final void run() {
        // The cast in each branch must match the target passed with that mode; for example mode 17
        // needs a LoadingDialog, and any other target makes run() throw ClassCastException.
        switch (mode) {
            case 17:
                LoadingDialog this$0 = (LoadingDialog) this.target;
                int i = LoadingDialog.FLAG_NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            case 18:
                PremiumFragment this$02 = (PremiumFragment) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.visibilityState = 0;
                return;
            case 19:
                PremiumViewModel this$03 = (PremiumViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.isRequesting = false;
                return;
            case 20:
                AppSettingActivity this$04 = (AppSettingActivity) this.target;
                int i2 = AppSettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");

                this$04.getDialog().updateLoading(this$04.getString(R.string.all_progress_done), false, true);
                return;
            case 21:
                ((ConfirmPaymentPurchaseActivity) this.target).onCancelClick();
                return;
            case 22:
                ScanQrActivity this$05 = (ScanQrActivity) this.target;
                int i3 = ScanQrActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // get() blocks the calling thread until the camera provider future completes; a
                // null future leaves barcodeScanner null, which later skips both unbinding and
                // binding.
                ListenableFuture<ProcessCameraProvider> providerFuture = this$05.getFlashlightController();
                try {
                    this$05.setBarcodeScanner(providerFuture != null ? providerFuture.get() : null);
                } catch (ExecutionException | InterruptedException e) {
                    // A failed or interrupted wait is rethrown unchecked, so run() ends before any
                    // camera setup.
                    throw new RuntimeException(e);
                }
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(((ActivityScanQrBinding) this$05.getBinding()).previewView.getSurfaceProvider());
                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so
                // analysis never falls behind the preview.
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                ExecutorService executorService = this$05.getCameraExecutor();
                // A new single-thread executor is created only when none exists or the previous
                // one was shut down; otherwise the existing executor is reused for the analyzer.
                if (executorService == null || executorService.isShutdown()) {
                    this$05.setCameraExecutor(Executors.newSingleThreadExecutor());
                }
                ExecutorService executorService2 = this$05.getCameraExecutor();
                Intrinsics.checkNotNull(executorService2);
                // A null qrCodeAnalyzer (lateinit) ends run() with an exception before any camera
                // binding. The executor created above is left in place.
                QrCodeAnalyzer qrCodeAnalyzer = this$05.getQrCodeAnalyzer();
                imageAnalysis.setAnalyzer(executorService2, qrCodeAnalyzer);
                CameraSelector cameraLens = CameraSelector.DEFAULT_BACK_CAMERA;
                Intrinsics.checkNotNullExpressionValue(cameraLens, "DEFAULT_BACK_CAMERA");
                try {
                    ProcessCameraProvider cameraProvider = this$05.getBarcodeScanner();
                    if (cameraProvider != null) {
                        // unbindAll() always runs before bindToLifecycle(...) on the same
                        // provider. Both are skipped when barcodeScanner is null.
                        cameraProvider.unbindAll();
                    }
                    ProcessCameraProvider cameraProvider2 = this$05.getBarcodeScanner();
                    // bindToLifecycle ties the preview and analysis use cases to the activity's
                    // lifecycle on the back camera, and its result is null whenever barcodeScanner
                    // is null.
                    Camera camera = cameraProvider2 != null ? cameraProvider2.bindToLifecycle(this$05, cameraLens, preview, imageAnalysis) : null;
                    if (camera != null) {
                        CameraControl cameraControl = camera.getCameraControl();
                        Intrinsics.checkNotNullExpressionValue(cameraControl, "getCameraControl(...)");
                        // The holder wrapping the camera control is replaced only when binding
                        // returned a camera.
                        this$05.setDialogHelper(new CameraStateHolder(this$05, cameraControl));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.log(5, this$05.getTag(), CommonHelpers.appendExceptionMessage(e, new StringBuilder("Error Exception: ")));
                }
                return;
            case 23:
                ((SplashActivity) this.target).checkAppAttacker();
                return;
            default:
                // Reached for every mode outside 17 to 23; the target must then be a
                // SwapPointCashActivity.
                SwapPointCashItemCallback.showSuccessDialog((SwapPointCashActivity) this.target);
                return;
        }
    }
}
