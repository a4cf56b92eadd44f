/*
 * Handles clicks on the image preview dialog, with index choosing the action. Indexes 0 and 1 both
 * dismiss the preview and tell its callback the preview was closed; any other index passes the
 * shown image on. In that case the callback's mode picks the camera dialog, and the path held in
 * uriImage goes with the activity's output directory to com.bumptech.glide.e_2.i. The returned
 * file's path then goes to that dialog's captureListener through onImageReady.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraSelfieDialog;
import com.garnevio.cashtree.ui.main.profile.dialog.ShowDialogPreviewImage;

import app.ui2.DialogCallback;
import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PreviewClickListener implements View.OnClickListener {
    public final int index;
    public final ShowDialogPreviewImage image;

    public PreviewClickListener(ShowDialogPreviewImage showDialogPreviewImage, int i) {
        this.index = i;
        this.image = showDialogPreviewImage;
    }

    @Override
    public final void onClick(View view) {
        String str;
        int i = this.index;
        ShowDialogPreviewImage showDialogPreviewImage = this.image;
        switch (i) {
            case 0:
                int defaultValue = ShowDialogPreviewImage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(showDialogPreviewImage, "this$0");
                // Dismissing first means onPreviewClosed runs with the preview already gone. A
                // null callback just leaves the preview closed.
                showDialogPreviewImage.dismiss();
                TopUpInstructionViewModel topUpInstructionViewModel = showDialogPreviewImage.callback;
                if (topUpInstructionViewModel != null) {
                    ((DialogCallback) topUpInstructionViewModel).onPreviewClosed();
                    return;
                }
                return;
            case 1:
                int defaultValue2 = ShowDialogPreviewImage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(showDialogPreviewImage, "this$0");
                showDialogPreviewImage.dismiss();
                TopUpInstructionViewModel topUpInstructionViewModel2 = showDialogPreviewImage.callback;
                if (topUpInstructionViewModel2 != null) {
                    ((DialogCallback) topUpInstructionViewModel2).onPreviewClosed();
                    return;
                }
                return;
            default:
                int defaultValue3 = ShowDialogPreviewImage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(showDialogPreviewImage, "this$0");
                // When no callback is set nothing happens and the preview stays open; this path
                // never dismisses the preview itself.
                TopUpInstructionViewModel topUpInstructionViewModel3 = showDialogPreviewImage.callback;
                if (topUpInstructionViewModel3 != null) {
                    String str2 = (String) showDialogPreviewImage.uriImage.getValue();
                    // A null path becomes the empty string, so new File(str2) below never receives
                    // null.
                    if (str2 == null) {
                        str2 = "";
                    }
                    DialogCallback dialogCallback = (DialogCallback) topUpInstructionViewModel3;
                    // Mode 0 means the fragment is a CustomCameraDialog, and any other mode a
                    // CustomCameraSelfieDialog. A mismatched fragment fails the cast with
                    // ClassCastException.
                    switch (dialogCallback.mode) {
                        case 0:
                            File file = new File(str2);
                            CustomCameraDialog customCameraDialog = (CustomCameraDialog) dialogCallback.fragment;
                            FragmentActivity requireActivity = customCameraDialog.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                            // The listener receives this returned file, in its toString() form,
                            // not the preview's own path.
                            File savedFile = com.bumptech.glide.e_2.i(file, FileUtils.getOutputDirectory(requireActivity));
                            CaptureListener captureListener = customCameraDialog.captureListener;
                            // With no captureListener the call above still runs and its result is
                            // dropped.
                            if (captureListener != null) {
                                str = savedFile.toString();
                                ((DialogCallback) captureListener).onImageReady(str);
                                break;
                            }
                            break;
                        default:
                            // Same steps as mode 0, for the selfie dialog.
                            File file2 = new File(str2);
                            CustomCameraSelfieDialog customCameraSelfieDialog = (CustomCameraSelfieDialog) dialogCallback.fragment;
                            FragmentActivity requireActivity2 = customCameraSelfieDialog.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                            File savedFile2 = com.bumptech.glide.e_2.i(file2, FileUtils.getOutputDirectory(requireActivity2));
                            CaptureListener captureListener2 = customCameraSelfieDialog.captureListener;
                            if (captureListener2 != null) {
                                str = savedFile2.toString();
                                ((DialogCallback) captureListener2).onImageReady(str);
                                break;
                            }
                            break;
                    }
                    return;
                }
                return;
        }
    }
}
