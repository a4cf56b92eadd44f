package listeners;

import app.camera.CameraLens;
import app.camera.ImageSaveCallback;
import app.lifecycle.CameraProvider;

import android.util.Log;
import android.view.View;

import androidx.camera.core.ImageCaptureException;

import app.ui.binding.CustomCameraBinding;
import app.ui.binding.CustomCameraSelfieBinding;

import com.garnevio.cashtree.ui.base.BaseDialogFragment;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraSelfieDialog;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * index selects the type fragment is cast to: 0 means CustomCameraDialog, and anything else means
 * CustomCameraSelfieDialog. A mismatched index throws ClassCastException.
 */
public final class ImageCaptureCallback implements ImageSaveCallback {
    public final int index;
    public final BaseDialogFragment fragment;
    public final File photoFile;

    public ImageCaptureCallback(BaseDialogFragment baseDialogFragment, File file, int i) {
        this.index = i;
        this.fragment = baseDialogFragment;
        this.photoFile = file;
    }

    @Override
    public final void onError(ImageCaptureException exc) {
        int i = this.index;
        View progressView = null;
        BaseDialogFragment baseDialogFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.h(exc, "exc");
                Log.e("TAGED", "Photo capture failed: " + exc.getMessage(), exc);
                CustomCameraDialog customCameraDialog = (CustomCameraDialog) baseDialogFragment;
                int requestCode = CustomCameraDialog.REQUEST_CODE;
                CustomCameraBinding binding = (CustomCameraBinding) customCameraDialog.getBinding();
                View progressBar = binding != null ? binding.progressBar : null;
                if (progressBar != null) {
                    // 8 is View.GONE, which undoes the VISIBLE set when the capture started.
                    progressBar.setVisibility(8);
                }
                // Binds again after a failure, because the click handler may have unbound
                // imageCapture before capturing. When there is no provider, only the progress bar
                // is reset.
                CameraProvider cameraProvider = customCameraDialog.cameraProvider;
                if (cameraProvider != null) {
                    CameraLens cameraSelector = customCameraDialog.cameraSelector;
                    // cameraSelector must already be set whenever a provider exists, or this check
                    // throws.
                    Intrinsics.checkNotNull(cameraSelector);
                    cameraProvider.bindToLifecycle(customCameraDialog, cameraSelector, customCameraDialog.imageCapture, customCameraDialog.cameraFunctions);
                    return;
                }
                return;
            default:
                Intrinsics.h(exc, "exc");
                Log.e("TAGED", "Photo capture failed: " + exc.getMessage(), exc);
                // Same steps as above, applied to the selfie dialog.
                CustomCameraSelfieDialog customCameraSelfieDialog = (CustomCameraSelfieDialog) baseDialogFragment;
                int requestCode2 = CustomCameraSelfieDialog.REQUEST_CODE;
                CustomCameraSelfieBinding binding2 = (CustomCameraSelfieBinding) customCameraSelfieDialog.getBinding();
                if (binding2 != null) {
                    progressView = binding2.progressBar;
                }
                if (progressView != null) {
                    progressView.setVisibility(8);
                }
                CameraProvider cameraProvider2 = customCameraSelfieDialog.cameraProvider;
                if (cameraProvider2 != null) {
                    CameraLens cameraSelector2 = customCameraSelfieDialog.cameraSelector;
                    Intrinsics.checkNotNull(cameraSelector2);
                    cameraProvider2.bindToLifecycle(customCameraSelfieDialog, cameraSelector2, customCameraSelfieDialog.imageCapture, customCameraSelfieDialog.cameraFunctions);
                    return;
                }
                return;
        }
    }
}
