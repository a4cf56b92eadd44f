package listeners;

import app.camera.CameraConfig;
import app.camera.CameraLens;
import app.capture.OutputOptionsBuilder;
import app.concurrent.ProviderFuture;
import app.content.ContextHelper;
import app.lifecycle.CameraProvider;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.CustomCameraSelfieBinding;
import app.util.FileUtils;

import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraSelfieDialog;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * index selects the action: 0 takes a photo, 1 restores brightness and closes the dialog, and any
 * other value switches the lens.
 */
public final class SelfieDialogClickListener implements View.OnClickListener {
    public final int index;
    public final CustomCameraSelfieDialog dialog;

    public SelfieDialogClickListener(CustomCameraSelfieDialog customCameraSelfieDialog, int i) {
        this.index = i;
        this.dialog = customCameraSelfieDialog;
    }

    @Override
    public final void onClick(View view) {
        CameraLens lens;
        int i = this.index;
        CustomCameraSelfieDialog customCameraSelfieDialog = this.dialog;
        switch (i) {
            case 0:
                int requestCode = CustomCameraSelfieDialog.REQUEST_CODE;
                Intrinsics.h(customCameraSelfieDialog, "this$0");
                CustomCameraSelfieBinding binding = (CustomCameraSelfieBinding) customCameraSelfieDialog.getBinding();
                View view2 = binding != null ? binding.progressBar : null;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                int sdkVersion = Build.VERSION.SDK_INT;
                // The same API rule as the other camera dialog: unbinding happens only above API
                // 28.
                if (sdkVersion > 28) {
                    CameraProvider cameraProvider = customCameraSelfieDialog.cameraProvider;
                    if (cameraProvider != null) {
                        cameraProvider.unbind(customCameraSelfieDialog.imageCapture);
                    }
                }
                CameraConfig cameraFunctions = customCameraSelfieDialog.cameraFunctions;
                if (cameraFunctions != null) {
                    FragmentActivity requireActivity = customCameraSelfieDialog.requireActivity();
                    Intrinsics.g(requireActivity, "requireActivity(...)");
                    File photoFile = FileUtils.createImageFile(requireActivity);
                    // Callback index 1 makes ImageCaptureCallback cast the fragment to
                    // CustomCameraSelfieDialog.
                    cameraFunctions.takePicture(new OutputOptionsBuilder(photoFile).build(), ContextHelper.getMainExecutor(customCameraSelfieDialog.requireContext()), new ImageCaptureCallback(customCameraSelfieDialog, photoFile, 1));
                }
                return;
            case 1:
                int requestCode2 = CustomCameraSelfieDialog.REQUEST_CODE;
                Intrinsics.h(customCameraSelfieDialog, "this$0");
                // Only the closing path restores auto brightness, and it does so before
                // dismissing.
                customCameraSelfieDialog.restoreAutoBrightness();
                customCameraSelfieDialog.dismiss();
                return;
            default:
                int requestCode3 = CustomCameraSelfieDialog.REQUEST_CODE;
                Intrinsics.h(customCameraSelfieDialog, "this$0");
                // The flag doubles as the lens choice: true selects SWITCHED_LENS and false
                // selects DEFAULT_LENS. Each click flips it.
                customCameraSelfieDialog.autoFocus = !customCameraSelfieDialog.autoFocus;
                if (customCameraSelfieDialog.autoFocus) {
                    lens = CameraLens.SWITCHED_LENS;
                    Intrinsics.checkNotNull(lens);
                } else {
                    lens = CameraLens.DEFAULT_LENS;
                    Intrinsics.checkNotNull(lens);
                }
                // The selector is stored before the provider future is fetched, so it is already
                // in place when the listener added below runs on the main executor.
                customCameraSelfieDialog.cameraSelector = lens;
                ProviderFuture cameraProviderFuture = CameraProvider.getInstance(customCameraSelfieDialog.requireContext());
                cameraProviderFuture.addListener(new com.unity3d.services.ads.gmascar.managers.a(6, customCameraSelfieDialog, cameraProviderFuture), ContextHelper.getMainExecutor(customCameraSelfieDialog.requireContext()));
                return;
        }
    }
}
