/*
 * Shows a permission request dialog with a button and a not-now text, and reports back press as
 * disabled. initView sets the window background, sizes the window through DialogUtils, and then
 * attaches the two click listeners itself, so addListener is empty. Each listener is a
 * GivePermissionDialogClickListener given this dialog and a code: 0 for the button and 1 for the
 * text. The two public callback fields are held here but are never called in this class.
 */
package com.garnevio.cashtree.ui.common.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.garnevio.cashtree.utils.DialogUtils;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import app.ui.binding.CardViewButtonTextBinding;
import app.progress.GivePermissionDialogClickListener;

import androidx.viewbinding.ViewBinding;

public final class GivePermissionDialog extends BaseDialogFragment {
    /** Run by the permission button and the not-now text; each must be set before its click. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onPermissionClicked;
    /**
     * Null until a caller assigns it; no constructor in this class sets either callback.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onLaterClicked;

    @Override
    public void initView() {
        // getDialog returns null before the dialog exists, and the window step is skipped in that
        // case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable takes an ARGB int, and -1 has every bit set, which gives opaque
                // white.
                window.setBackgroundDrawable(new ColorDrawable(-1));
            }
        }
        DialogUtils.setWindowLayout(this, 1, 0.9d, 0);

        CardViewButtonTextBinding ui = (CardViewButtonTextBinding) getBinding();
        if (ui != null) {
            // The listeners are wired here instead of in addListener. With a null binding, neither
            // view is clickable.
            ui.actionButton.setOnClickListener(new GivePermissionDialogClickListener(this, 0));
        }
        if (ui != null) {
            ui.titleText.setOnClickListener(new GivePermissionDialogClickListener(this, 1));
        }
    }

    @Override
    public void addListener() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public CardViewButtonTextBinding getUiBinding() {
        // Only the button and the not-now text are kept. The image and the two other texts only
        // have to exist, or the method throws naming the first one missing.
        View inflate = getCloneLayoutInflater().inflate(R.layout.dialog_give_permission, null, false);
        int id = R.id.btn_give_permissions;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_give_permissions);
        if (button != null) {
            id = R.id.imageView;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView)) != null) {
                id = R.id.textView;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView)) != null) {
                    id = R.id.tv_desc;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc)) != null) {
                        id = R.id.tv_not_now;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_not_now);
                        if (textView != null) {
                            // The root must be a CardView.
                            return new CardViewButtonTextBinding((CardView) inflate, button, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final int defaultCode = 0;

    @Override
    public boolean onBackPressedEnabled() {
        return false;
    }
}
