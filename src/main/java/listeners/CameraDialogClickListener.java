/*
 * Handles clicks on the back-camera dialog's views, with index choosing the action: 0 starts a
 * photo capture and any other index dismisses the dialog. A capture shows the progress bar and, on
 * SDK levels above 28, unbinds imageCapture. When cameraConfig is set, it then creates the output
 * file and hands the result to an ImageCaptureCallback with index 0.
 */
package listeners;


import android.os.Build;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garnevio.cashtree.databinding.CustomCameraBinding;
import app.util.FileUtils;

import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class CameraDialogClickListener implements View.OnClickListener {
    public final int index;
    public final CustomCameraDialog dialog;

    public CameraDialogClickListener(CustomCameraDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        CustomCameraDialog customCameraDialog = this.dialog;
        switch (i) {
            case 0:
                int requestCode = CustomCameraDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(customCameraDialog, "this$0");
                CustomCameraBinding binding = (CustomCameraBinding) customCameraDialog.getBinding();
                View progressBar = binding != null ? binding.progressBar : null;
                if (progressBar != null) {
                    // ImageCaptureCallback sets it back to GONE if the capture
                    // fails.
                    progressBar.setVisibility(View.VISIBLE);
                }
                int sdkVersion = Build.VERSION.SDK_INT;
                // Only above API 28 is imageCapture unbound before the picture is taken.
                // cameraConfig, the ImageCapture that takes the picture, is not unbound here.
                if (sdkVersion > 28) {
                    ProcessCameraProvider cameraProvider = customCameraDialog.cameraProvider;
                    if (cameraProvider != null) {
                        cameraProvider.unbind(customCameraDialog.imageCapture);
                    }
                }
                ImageCapture cameraFunctions = customCameraDialog.cameraConfig;
                // The callback runs on the main executor, so it can touch the dialog's views
                // directly. Index 0 tells it the fragment is a CustomCameraDialog.
                if (cameraFunctions != null) {
                    FragmentActivity requireActivity = customCameraDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    File photoFile = FileUtils.createImageFile(requireActivity);
                    cameraFunctions.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile).build(), ContextCompat.getMainExecutor(customCameraDialog.requireContext()), new ImageCaptureCallback(customCameraDialog, photoFile, 0));
                }
                return;
            default:
                int requestCode2 = CustomCameraDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(customCameraDialog, "this$0");
                customCameraDialog.dismiss();
                return;
        }
    }
}
