/*
 * Handles clicks on the selfie camera dialog's views, with index choosing the action: 0 captures a
 * photo, 1 restores auto brightness and dismisses the dialog, and any other index switches between
 * the front and back cameras. Capture follows the same steps as the back-camera dialog but passes
 * index 1 to ImageCaptureCallback, so the result is treated as coming from the selfie dialog.
 * Switching flips autoFocus, stores the matching CameraSelector and calls bindCamera once the
 * camera provider future completes.
 */
package listeners;


import android.os.Build;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;

import com.garnevio.cashtree.databinding.CustomCameraSelfieBinding;
import app.util.FileUtils;

import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraSelfieDialog;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SelfieDialogClickListener implements View.OnClickListener {
    public final int index;
    public final CustomCameraSelfieDialog dialog;

    public SelfieDialogClickListener(CustomCameraSelfieDialog customCameraSelfieDialog, int i) {
        this.index = i;
        this.dialog = customCameraSelfieDialog;
    }

    @Override
    public final void onClick(View view) {
        CameraSelector lens;
        int i = this.index;
        CustomCameraSelfieDialog customCameraSelfieDialog = this.dialog;
        switch (i) {
            case 0:
                int requestCode = CustomCameraSelfieDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(customCameraSelfieDialog, "this$0");
                CustomCameraSelfieBinding binding = (CustomCameraSelfieBinding) customCameraSelfieDialog.getBinding();
                View view2 = binding != null ? binding.progressBar : null;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                int sdkVersion = Build.VERSION.SDK_INT;
                // Above API 28 imageCapture is unbound before the picture is taken, and
                // ImageCaptureCallback.onError binds it again if the capture fails.
                if (sdkVersion > 28) {
                    ProcessCameraProvider cameraProvider = customCameraSelfieDialog.cameraProvider;
                    if (cameraProvider != null) {
                        cameraProvider.unbind(customCameraSelfieDialog.imageCapture);
                    }
                }
                ImageCapture cameraFunctions = customCameraSelfieDialog.cameraConfig;
                if (cameraFunctions != null) {
                    FragmentActivity requireActivity = customCameraSelfieDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    File photoFile = FileUtils.createImageFile(requireActivity);
                    cameraFunctions.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile).build(), ContextCompat.getMainExecutor(customCameraSelfieDialog.requireContext()), new ImageCaptureCallback(customCameraSelfieDialog, photoFile, 1));
                }
                return;
            case 1:
                int requestCode2 = CustomCameraSelfieDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(customCameraSelfieDialog, "this$0");
                // restoreAutoBrightness runs before dismiss, so the brightness setting is put back
                // on this close path.
                customCameraSelfieDialog.restoreAutoBrightness();
                customCameraSelfieDialog.dismiss();
                return;
            default:
                int requestCode3 = CustomCameraSelfieDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(customCameraSelfieDialog, "this$0");
                // autoFocus serves as the lens flag: true selects the front camera and false the
                // back camera. Each click toggles between them, e.g. front, then back, then front.
                customCameraSelfieDialog.autoFocus = !customCameraSelfieDialog.autoFocus;
                if (customCameraSelfieDialog.autoFocus) {
                    lens = CameraSelector.DEFAULT_FRONT_CAMERA;
                    Intrinsics.checkNotNull(lens);
                } else {
                    lens = CameraSelector.DEFAULT_BACK_CAMERA;
                    Intrinsics.checkNotNull(lens);
                }
                customCameraSelfieDialog.cameraSelector = lens;
                // cameraSelector is updated before the listener is added. By the time bindCamera
                // runs on the main executor, the field already holds the new lens.
                ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(customCameraSelfieDialog.requireContext());
                cameraProviderFuture.addListener(() -> customCameraSelfieDialog.bindCamera(cameraProviderFuture), ContextCompat.getMainExecutor(customCameraSelfieDialog.requireContext()));
                return;
        }
    }
}
