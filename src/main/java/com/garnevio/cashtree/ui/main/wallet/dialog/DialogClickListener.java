/*
 * Handles taps in wallet dialogs, and the integer action decides both the behaviour and which
 * dialog class the stored fragment is cast to. Actions 0 and 1 close a send-to-bank confirmation,
 * and 1 first runs its optional dismiss callback. Any other action starts the camera permission
 * flow of the ID card instruction dialog.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog;

import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.view.View;

import com.garnevio.cashtree.ui.base.BaseDialogFragment;
import com.garnevio.cashtree.ui.common.BottomSheetDialog;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Must match the fragment's real type: 0 and 1 need a DialogConfirmSendToBank and other values
     * a DialogIdCardInstruction, or the cast in onClick throws ClassCastException.
     */
    public final int action;
    public final BaseDialogFragment fragment;


    public DialogClickListener(BaseDialogFragment activity, int action) {
        this.fragment = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                DialogConfirmSendToBank dialog = (DialogConfirmSendToBank) fragment;
                dialog.dismiss();
                break;
            case 1:
                DialogConfirmSendToBank confirmDialog = (DialogConfirmSendToBank) fragment;
                // The callback is optional, so a null skips it; when present it runs before the
                // dialog is dismissed.
                Function0<Unit> dismissCallback = confirmDialog.dismissCallback;
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
                confirmDialog.dismiss();
                break;
            default:
                DialogIdCardInstruction instruction = (DialogIdCardInstruction) fragment;
                // Without camera permission the explanatory sheet comes first. The launcher runs
                // only when the check returns granted and no rationale is due.
                if (ContextCompat.checkSelfPermission(instruction.requireContext(), CAMERA) != PERMISSION_GRANTED) {
                    BottomSheetDialog cameraDialog = instruction.cameraDialog;
                    cameraDialog.permissionCamera(new AskPermissionCameraCallback(instruction));
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(instruction.requireActivity(), CAMERA)) {
                    instruction.getPermissionLauncher().launch(CAMERA);
                }
                break;
        }
    }
}
