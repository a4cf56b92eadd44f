/*
 * Shows a cancelable confirmation bottom sheet with a submit and a cancel button, built from
 * bottomsheet_register. getUiBinding inflates the layout, verifies the required children in a
 * fixed order and returns a ConstraintTwoButtonBinding. onFirstLaunch then wires both buttons to
 * ConfirmationRegisterClickListener instances that differ only in the integer they carry.
 * addListener and addObserve are empty, so all click handling is set up in onFirstLaunch.
 */
package com.garnevio.cashtree.ui.common.bottomsheet;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import app.ui.listeners.ConfirmationRegisterClickListener;

import app.ui.binding.ConstraintTwoButtonBinding;

import androidx.viewbinding.ViewBinding;

public final class ConfirmationRegisterBottomSheet extends BaseBottomDialogFragment {
    @Override
    public final boolean isCancelAble() {
        return true;
    }

    // Binds the inflated layout and reports the first required view that is missing.
    @Override
    public final ConstraintTwoButtonBinding getUiBinding() {
        View root = getCloneLayoutInflater().inflate(R.layout.bottomsheet_register, null, false);
        // Each required id is stored in missingId just before its lookup, so a failure reports
        // only the first absent view. For example, a layout lacking button_register_submit throws
        // with that name even if later views are missing too.
        int missingId = R.id.button_register_cancel;
        Button cancelButton = (Button) ViewBindings.findChildViewById(root, R.id.button_register_cancel);
        if (cancelButton != null) {
            missingId = R.id.button_register_submit;
            Button submitButton = (Button) ViewBindings.findChildViewById(root, R.id.button_register_submit);
            if (submitButton != null) {
                missingId = R.id.imageView3;
                // imageView3 and textView4 must exist but are not passed to the binding.
                if ((ImageView) ViewBindings.findChildViewById(root, R.id.imageView3) != null) {
                    missingId = R.id.textView4;
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.textView4) != null) {
                        missingId = R.id.v_top_line_dialog;
                        View topLine = ViewBindings.findChildViewById(root, R.id.v_top_line_dialog);
                        if (topLine != null) {
                            // The root cast requires the layout's top element to be a
                            // ConstraintLayout; any other type throws ClassCastException here.
                            return new ConstraintTwoButtonBinding((ConstraintLayout) root, cancelButton,
                                    submitButton, topLine);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void addListener() {
    }

    @Override
    public final void addObserve() {
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        ConstraintTwoButtonBinding binding = (ConstraintTwoButtonBinding) getViewBinding();
        if (binding != null) {
            // positiveButton gets listener value 0 and negativeButton value 1; nothing is attached
            // when the binding is null.
            binding.positiveButton.setOnClickListener(new ConfirmationRegisterClickListener(this, 0));
            binding.negativeButton.setOnClickListener(new ConfirmationRegisterClickListener(this, 1));
        }
    }

    @Override
    public final boolean isFullParentHeight() {
        return false;
    }

    public static final int DEFAULT_VALUE = 0;
}
