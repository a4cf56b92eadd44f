/*
 * Binds the add-bank-account dialog: a title bar bound through TitleBarBinding, rows for the bank
 * destination and account name, an account number entry with its error text, a progress bar, and
 * the save and cancel controls. inflate builds the view tree and passes it to bind. bind looks up
 * thirteen ids in order, binding the title bar first, and throws on the first one absent. The
 * public constructor also lets a caller assemble the binding from views it found itself, with no
 * check.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/dialog_add_bank_account.xml. */
public final class DialogAddBankAccountBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TitleBarBinding appbar;
    @NonNull public final Button btnSaveContinue;
    @NonNull public final ConstraintLayout ctlAccountName;
    @NonNull public final ConstraintLayout ctlBankDestination;
    @NonNull public final ConstraintLayout ctlSelectedBank;
    @NonNull public final CardView cvBalance;
    @NonNull public final EditText edtxAccountNumberLabelValue;
    @NonNull public final ImageView ivIcon;
    @NonNull public final ProgressBar pbBar;
    @NonNull public final EditText tvAccountNameLabelValue;
    @NonNull public final TextView tvBankDestinationValue;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvErrorAccountNumber;

    /**
     * Public, and unlike bind it checks none of its fourteen arguments; a null is stored as is.
     */
    public DialogAddBankAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding appbar, @NonNull Button btnSaveContinue, @NonNull ConstraintLayout ctlAccountName, @NonNull ConstraintLayout ctlBankDestination, @NonNull ConstraintLayout ctlSelectedBank, @NonNull CardView cvBalance, @NonNull EditText edtxAccountNumberLabelValue, @NonNull ImageView ivIcon, @NonNull ProgressBar pbBar, @NonNull EditText tvAccountNameLabelValue, @NonNull TextView tvBankDestinationValue, @NonNull TextView tvCancel, @NonNull TextView tvErrorAccountNumber) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnSaveContinue = btnSaveContinue;
        this.ctlAccountName = ctlAccountName;
        this.ctlBankDestination = ctlBankDestination;
        this.ctlSelectedBank = ctlSelectedBank;
        this.cvBalance = cvBalance;
        this.edtxAccountNumberLabelValue = edtxAccountNumberLabelValue;
        this.ivIcon = ivIcon;
        this.pbBar = pbBar;
        this.tvAccountNameLabelValue = tvAccountNameLabelValue;
        this.tvBankDestinationValue = tvBankDestinationValue;
        this.tvCancel = tvCancel;
        this.tvErrorAccountNumber = tvErrorAccountNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation; whether to attach is decided on the
        // next line.
        View root = inflater.inflate(R.layout.dialog_add_bank_account, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogAddBankAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appbar;
            // The title bar is found as a plain View so the null check comes first. Whatever
            // bindTitleBar throws for an unexpected view is not caught here.
            View appbarView = ViewBindings.findChildViewById(rootView, id);
            if (appbarView == null) break missingId;
            TitleBarBinding appbar = TitleBarBinding.bindTitleBar(appbarView);
            id = R.id.btn_save_continue;
            Button btnSaveContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveContinue == null) break missingId;
            id = R.id.ctl_account_name;
            ConstraintLayout ctlAccountName = ViewBindings.findChildViewById(rootView, id);
            if (ctlAccountName == null) break missingId;
            id = R.id.ctl_bank_destination;
            ConstraintLayout ctlBankDestination = ViewBindings.findChildViewById(rootView, id);
            if (ctlBankDestination == null) break missingId;
            id = R.id.ctl_selected_bank;
            ConstraintLayout ctlSelectedBank = ViewBindings.findChildViewById(rootView, id);
            if (ctlSelectedBank == null) break missingId;
            id = R.id.cv_balance;
            CardView cvBalance = ViewBindings.findChildViewById(rootView, id);
            if (cvBalance == null) break missingId;
            id = R.id.edtx_account_number_label_value;
            EditText edtxAccountNumberLabelValue = ViewBindings.findChildViewById(rootView, id);
            if (edtxAccountNumberLabelValue == null) break missingId;
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) break missingId;
            id = R.id.pb_bar;
            ProgressBar pbBar = ViewBindings.findChildViewById(rootView, id);
            if (pbBar == null) break missingId;
            id = R.id.tv_account_name_label_value;
            // The variable is typed EditText, so the layout's view with this id must be an
            // EditText or a subclass. Otherwise this assignment throws ClassCastException and
            // skips the labeled error path.
            EditText tvAccountNameLabelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNameLabelValue == null) break missingId;
            id = R.id.tv_bank_destination_value;
            TextView tvBankDestinationValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBankDestinationValue == null) break missingId;
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            id = R.id.tv_error_account_number;
            TextView tvErrorAccountNumber = ViewBindings.findChildViewById(rootView, id);
            // For example, a layout missing only pb_bar breaks at the ninth check with id equal to
            // R.id.pb_bar, after the title bar binding and the first eight views have already been
            // found.
            if (tvErrorAccountNumber == null) break missingId;
            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogAddBankAccountBinding((ConstraintLayout) rootView, appbar, btnSaveContinue, ctlAccountName, ctlBankDestination, ctlSelectedBank, cvBalance, edtxAccountNumberLabelValue, ivIcon, pbBar, tvAccountNameLabelValue, tvBankDestinationValue, tvCancel, tvErrorAccountNumber);
        }
        // The qualified resource name, in the form package:type/entry, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
