/*
 * Inflates or wraps the dialog_payment_result_qr layout and exposes its title bar binding,
 * continue button, an editable account-number field, a progress bar and four text views. The
 * inflate overloads feed bind, which resolves each ID in turn. It builds the binding only after
 * all eight are found, and otherwise throws with the name of the first missing ID. The layout root
 * must be a ConstraintLayout.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/dialog_payment_result_qr.xml. */
public final class DialogPaymentResultQrBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * Built from the view with ID R.id.appbar, although the field is named titleBar.
     */
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final Button btnContinue;
    /**
     * EditText bound from R.id.edtx_account_number_label_value; unlike the other text fields it
     * accepts input.
     */
    @NonNull public final EditText edtxAccountNumberLabelValue;
    /**
     * Bound from R.id.pBar.
     */
    @NonNull public final ProgressBar pBar;
    @NonNull public final TextView tvBody;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvErrorAmount;
    @NonNull public final TextView tvTitleAccountName;

    /**
     * Assigns the views as given, with no checks.
     */
    public DialogPaymentResultQrBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull Button btnContinue, @NonNull EditText edtxAccountNumberLabelValue, @NonNull ProgressBar pBar, @NonNull TextView tvBody, @NonNull TextView tvCancel, @NonNull TextView tvErrorAmount, @NonNull TextView tvTitleAccountName) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.btnContinue = btnContinue;
        this.edtxAccountNumberLabelValue = edtxAccountNumberLabelValue;
        this.pBar = pBar;
        this.tvBody = tvBody;
        this.tvCancel = tvCancel;
        this.tvErrorAmount = tvErrorAmount;
        this.tvTitleAccountName = tvTitleAccountName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentResultQrBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentResultQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params; attaching is left to the next line.
        View root = inflater.inflate(R.layout.dialog_payment_result_qr, parent, false);
        // Throws if attachToParent is true but parent is null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogPaymentResultQrBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break carries the missing ID out of the block.
        missingId: {
            id = R.id.appbar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) break missingId;
            // Converts the raw title bar view into its nested binding before the next lookup.
            TitleBarBinding titleBar = TitleBarBinding.bindTitleBar(titleBarView);
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) break missingId;
            id = R.id.edtx_account_number_label_value;
            EditText edtxAccountNumberLabelValue = ViewBindings.findChildViewById(rootView, id);
            if (edtxAccountNumberLabelValue == null) break missingId;
            id = R.id.pBar;
            ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
            if (pBar == null) break missingId;
            id = R.id.tv_body;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) break missingId;
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            id = R.id.tv_error_amount;
            TextView tvErrorAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorAmount == null) break missingId;
            id = R.id.tv_title_account_name;
            TextView tvTitleAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAccountName == null) break missingId;
            // The cast fails with ClassCastException when the root is of another type.
            return new DialogPaymentResultQrBinding((ConstraintLayout) rootView, titleBar, btnContinue, edtxAccountNumberLabelValue, pBar, tvBody, tvCancel, tvErrorAmount, tvTitleAccountName);
        }
        // Example: a layout lacking tv_error_amount breaks out after six successful lookups, so id
        // is R.id.tv_error_amount and tv_title_account_name is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
