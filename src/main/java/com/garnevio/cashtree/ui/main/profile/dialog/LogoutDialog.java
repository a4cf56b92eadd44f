/*
 * Confirmation dialog for logging out, with OK and Cancel buttons. getUiBinding checks that four
 * views exist but keeps only the two buttons and the root in its binding. initView gives the
 * window a ColorDrawable background, sizes the window through DialogHelpers, and hands both
 * buttons to LogoutClickListener instances told apart by the codes 0 and 1. onLogoutClicked starts
 * null, and nothing in this class invokes it.
 */
package com.garnevio.cashtree.ui.main.profile.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import kotlin.jvm.functions.Function0;

import app.ui.DialogHelpers;
import app.ui.binding.ButtonTextBinding;

import listeners.LogoutClickListener;

public final class LogoutDialog extends BaseDialogFragment<ViewBinding> {
    public static final int DEFAULT_VALUE;
    /**
     * Null until something outside this class assigns it.
     */
    public Function0 onLogoutClicked;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void addListener() {
    }

    @Override
    public final boolean onBackPressedEnabled() {
        // Returns false, the opposite of both camera dialogs.
        return false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // No theme is passed, so the context's default dialog theme applies, unlike the camera
        // dialogs, which pass Theme_Dialog.
        return new Dialog(requireContext());
    }

    @Override
    public final ViewBinding getUiBinding() {
        View inflate = getCloneLayoutInflater().inflate(R.layout.dialog_logout, null, false);
        int i = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
        if (btnCancel != null) {
            i = R.id.btn_ok;
            Button btnOk = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
            if (btnOk != null) {
                // The image and title views must be present even though only the buttons and root
                // go into the binding. The root must be a LinearLayout.
                i = R.id.iv_referal_code;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_referal_code);
                if (imageView != null) {
                    i = R.id.tv_title_success;
                    TextView titleErrorMessage = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_success);
                    if (titleErrorMessage != null) {
                        return new ButtonTextBinding(btnOk, (LinearLayout) inflate, btnCancel);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        Window window;
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Replaces the window's default background. This is skipped when the dialog or its
            // window is not available.
            window.setBackgroundDrawable(new ColorDrawable(-1));
        }
        DialogHelpers.setWindowSize(this, 1, 0.9d, 0);
        ButtonTextBinding binding = (ButtonTextBinding) getBinding();
        if (binding != null) {
            // The codes 0 and 1 tell the shared listener which button was pressed. Neither
            // listener is attached if the binding is null.
            binding.btnOk.setOnClickListener(new LogoutClickListener(this, 0));
            binding.btnCancel.setOnClickListener(new LogoutClickListener(this, 1));
        }
    }
}
