/*
 * Shows a session-expired dialog as a plain Dialog built on BaseDialogFragment rather than as a
 * bottom sheet. getUiBinding inflates bottomsheet_session_expired, verifies its required views and
 * returns a ConstraintButtonTextBinding. initView turns off cancelation, fills the two texts from
 * string resources and attaches a ClickDispatcher to the OK button. Back handling is turned off
 * through onBackPressedEnabled, and getTheme and onCreateDialog both use Theme_Dialog.
 */
package com.garnevio.cashtree.ui.common.bottomsheet;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import app.ui.binding.ConstraintButtonTextBinding;

import app.ui.click.ClickDispatcher;

import androidx.viewbinding.ViewBinding;

public final class DialogSessionExpired extends BaseDialogFragment {
    // Binds the inflated layout and reports the first required view that is missing.
    @Override
    public final ConstraintButtonTextBinding getUiBinding() {
        View root = getCloneLayoutInflater().inflate(R.layout.bottomsheet_session_expired, null, false);
        // missingId tracks the lookup in progress, so the exception message names the first absent
        // view, such as iv_content when only the button exists.
        int missingId = R.id.btn_ok;
        Button okButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_ok);
        if (okButton != null) {
            // The ConstraintLayout cast runs as soon as the button is found, so a wrong root type
            // fails before the remaining views are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            missingId = R.id.iv_content;
            // Both image views are only checked for presence and are not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_content) != null) {
                missingId = R.id.iv_logo_cashtree;
                if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_logo_cashtree) != null) {
                    missingId = R.id.tv_error_desc;
                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_error_desc);
                    if (descriptionText != null) {
                        missingId = R.id.tv_error_title;
                        TextView headerText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_error_title);
                        if (headerText != null) {
                            return new ConstraintButtonTextBinding(rootLayout, okButton, descriptionText, headerText);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ConstraintButtonTextBinding binding = (ConstraintButtonTextBinding) getBinding();
        if (binding != null) {
            setCancelable(false);
            // subtitleText receives the title string and titleText the session-expired message.
            binding.subtitleText.setText(getString(R.string.dialog_title_ooops));
            binding.titleText.setText(getString(R.string.dialog_msg_error_session_expired));

            // This dispatcher comes from app.ui.click and is built from this dialog and the
            // integer 12.
            ClickDispatcher clickListener = new ClickDispatcher(this, 12);
            binding.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void addListener() {
    }

    @Override
    public final boolean onBackPressedEnabled() {
        return false;
    }

    @Override
    public final int getTheme() {
        return R.style.Theme_Dialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), R.style.Theme_Dialog);
    }

    public static final int DEFAULT_VALUE = 0;
}
