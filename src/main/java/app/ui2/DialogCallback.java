/*
 * Serves as both the capture and camera callback for dialog fragments, with mode choosing the
 * fragment type. startCamera binds the dialog's camera provider to the dialog's own lifecycle with
 * its selector, image capture and config. It treats the fragment as a CustomCameraDialog in mode 0
 * and a CustomCameraSelfieDialog otherwise. onImageCaptured uploads the captured path through the
 * fragment's view model: from a SelfieActivityDialog as SELFIEKTP in mode 0, from a
 * DialogIdCardInstruction as KTPUPLOAD otherwise.
 */
package app.ui2;

import com.garnevio.cashtree.common.enummodel.TypeUpload;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;
import com.garnevio.cashtree.ui.instruction.SelfieActivityDialog;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraSelfieDialog;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogIdCardInstruction;

import listeners.CameraListener;
import listeners.CaptureListener;

public final class DialogCallback implements CaptureListener, CameraListener {
    /**
     * The fragment must be of the type each method expects for this mode, or the casts throw
     * ClassCastException.
     */
    public final int mode;
    public final BaseDialogFragment fragment;

    public DialogCallback(BaseDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void startCamera() {
        switch (mode) {
            case 0: {
                CustomCameraDialog cameraDialog = (CustomCameraDialog) fragment;
                // Binding is skipped while no camera provider is set. Once a provider exists, the
                // selector must be non-null or checkNotNull throws.
                if (cameraDialog.cameraProvider != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cameraDialog.cameraSelector);
                    cameraDialog.cameraProvider.bindToLifecycle(cameraDialog, cameraDialog.cameraSelector,
                            cameraDialog.imageCapture, cameraDialog.cameraConfig);
                }
                return;
            }
            default: {
                CustomCameraSelfieDialog cameraDialog = (CustomCameraSelfieDialog) fragment;
                if (cameraDialog.cameraProvider != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cameraDialog.cameraSelector);
                    cameraDialog.cameraProvider.bindToLifecycle(cameraDialog, cameraDialog.cameraSelector,
                            cameraDialog.imageCapture, cameraDialog.cameraConfig);
                }
            }
        }
    }

    @Override
    public void onImageCaptured(String str) {
        switch (mode) {
            case 0: {
                SelfieActivityDialog dialog = (SelfieActivityDialog) fragment;
                int i = SelfieActivityDialog.position;
                // String.valueOf turns a null path into the text "null".
                dialog.getViewModel().uploadImageFile(String.valueOf(str), TypeUpload.SELFIEKTP);
                return;
            }
            default: {
                DialogIdCardInstruction dialog = (DialogIdCardInstruction) fragment;

                int i = DialogIdCardInstruction.DEFAULT_VALUE;
                // In this branch a null path is sent as an empty string instead.
                dialog.getViewModel().uploadImageFile(
                        str == null ? "" : str,
                        TypeUpload.KTPUPLOAD);

            }
        }
    }
}
