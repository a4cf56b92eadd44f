/*
 * Receives the result of a CameraX photo capture started from either camera dialog, with index
 * selecting which one: 0 for CustomCameraDialog and anything else for CustomCameraSelfieDialog,
 * and the stored fragment is cast to match. On success it hides the dialog's progress bar and
 * opens a ShowDialogPreviewImage on the saved file. On failure it logs the error, hides the
 * progress bar and, when a camera provider exists, binds the camera to the dialog's lifecycle
 * again. Both paths read the dialog's binding, captureListener, cameraProvider, cameraSelector and
 * use cases directly.
 */
package listeners;


import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.garnevio.cashtree.databinding.CustomCameraBinding;
import com.garnevio.cashtree.databinding.CustomCameraSelfieBinding;

import com.garnevio.cashtree.ui.base.BaseDialogFragment;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraSelfieDialog;
import com.garnevio.cashtree.ui.main.profile.dialog.ShowDialogPreviewImage;

import app.ui2.DialogCallback;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImageCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final int index;
    public final BaseDialogFragment fragment;
    /**
     * The file the capture writes to. Its absolute path is what the preview shows and what the
     * captureListener receives.
     */
    public final File photoFile;

    public ImageCaptureCallback(BaseDialogFragment baseDialogFragment, File file, int i) {
        this.index = i;
        this.fragment = baseDialogFragment;
        this.photoFile = file;
    }

    /**
     * The photo is in photoFile: the progress bar goes away and the preview opens over the camera. Using the photo
     * closes the dialog and gives its captureListener (if any) the file's path; back or retake binds the camera again.
     */
    @Override
    public final void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        View progressView;
        CaptureListener listener;
        // The fragment's real class must match index, or the cast throws ClassCastException.
        if (this.index == 0) {
            CustomCameraDialog customCameraDialog = (CustomCameraDialog) this.fragment;
            CustomCameraBinding binding = (CustomCameraBinding) customCameraDialog.getBinding();
            // The binding may be null, in which case the progress bar step is skipped.
            progressView = binding != null ? binding.progressBar : null;
            listener = customCameraDialog.captureListener;
        } else {
            CustomCameraSelfieDialog customCameraSelfieDialog = (CustomCameraSelfieDialog) this.fragment;
            CustomCameraSelfieBinding binding = (CustomCameraSelfieBinding) customCameraSelfieDialog.getBinding();
            progressView = binding != null ? binding.progressBar : null;
            listener = customCameraSelfieDialog.captureListener;
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        String path = this.photoFile.getAbsolutePath();
        // The second argument is true for the selfie dialog (index not 0) and false for the
        // back-camera dialog.
        ShowDialogPreviewImage preview = ShowDialogPreviewImage.newInstance(path, this.index != 0);
        // The preview is dismissed before either branch. Any action other than SelectPhoto
        // restarts the camera through a new DialogCallback carrying the same fragment and index.
        preview.setCallback(action -> {
            preview.dismiss();
            if (action != PreviewListener.Actions.SelectPhoto) {
                new DialogCallback(this.fragment, this.index).startCamera();
                return;
            }
            // listener was read when the photo was saved, so a captureListener assigned after that
            // point is not used.
            this.fragment.dismiss();
            if (listener != null) {
                listener.onImageCaptured(path);
            }
        });
        // Shown through the camera dialog's child fragment manager under the tag "preview".
        preview.show(this.fragment.getChildFragmentManager(), "preview");
    }

    @Override
    public final void onError(ImageCaptureException exc) {
        int i = this.index;
        View progressView = null;
        BaseDialogFragment baseDialogFragment = this.fragment;
        // Both branches do the same work and differ only in the dialog class the fragment is cast
        // to.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(exc, "exc");
                Log.e("TAGED", "Photo capture failed: " + exc.getMessage(), exc);
                CustomCameraDialog customCameraDialog = (CustomCameraDialog) baseDialogFragment;
                int requestCode = CustomCameraDialog.DEFAULT_VALUE;
                CustomCameraBinding binding = (CustomCameraBinding) customCameraDialog.getBinding();
                View progressBar = binding != null ? binding.progressBar : null;
                if (progressBar != null) {
                    // This undoes the VISIBLE set when the capture started.
                    progressBar.setVisibility(View.GONE);
                }
                ProcessCameraProvider cameraProvider = customCameraDialog.cameraProvider;
                if (cameraProvider != null) {
                    CameraSelector cameraSelector = customCameraDialog.cameraSelector;
                    // checkNotNull throws if cameraSelector is null while a provider exists, so
                    // binding never runs with a null selector.
                    Intrinsics.checkNotNull(cameraSelector);
                    // Binds imageCapture and cameraConfig to the dialog again, reversing the
                    // unbind of imageCapture that the click listeners do above API 28, so the user
                    // can try again.
                    cameraProvider.bindToLifecycle(customCameraDialog, cameraSelector, customCameraDialog.imageCapture, customCameraDialog.cameraConfig);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(exc, "exc");
                Log.e("TAGED", "Photo capture failed: " + exc.getMessage(), exc);
                CustomCameraSelfieDialog customCameraSelfieDialog = (CustomCameraSelfieDialog) baseDialogFragment;
                int requestCode2 = CustomCameraSelfieDialog.DEFAULT_VALUE;
                CustomCameraSelfieBinding binding2 = (CustomCameraSelfieBinding) customCameraSelfieDialog.getBinding();
                if (binding2 != null) {
                    progressView = binding2.progressBar;
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                ProcessCameraProvider cameraProvider2 = customCameraSelfieDialog.cameraProvider;
                if (cameraProvider2 != null) {
                    CameraSelector cameraSelector2 = customCameraSelfieDialog.cameraSelector;
                    Intrinsics.checkNotNull(cameraSelector2);
                    cameraProvider2.bindToLifecycle(customCameraSelfieDialog, cameraSelector2, customCameraSelfieDialog.imageCapture, customCameraSelfieDialog.cameraConfig);
                    return;
                }
                return;
        }
    }
}
