/*
 * Binds the send-to-bank confirmation dialog: a title bar and a wallet balance block held as
 * nested bindings, texts for the account name and body, an entry field with its error text, and
 * the continue and cancel controls. inflate builds the view tree and passes it to bind. bind
 * checks eight ids in order and either returns the full binding or throws, naming the first absent
 * id.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/dialog_confirm_send_to_bank.xml. */
public final class DialogConfirmSendToBankBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TitleBarBinding appbar;
    @NonNull public final IncWalletBalanceBinding incWalletBalance;
    @NonNull public final TextView tvTitleAccountName;
    @NonNull public final TextView tvBody;
    /**
     * Uses the same id name as DialogAddBankAccountBinding, and so the same R.id constant. Each
     * class searches only under its own root, so the two never clash.
     */
    @NonNull public final EditText edtxAccountNumberLabelValue;
    @NonNull public final TextView tvErrorAmount;
    @NonNull public final Button btnContinue;
    @NonNull public final TextView tvCancel;

    private DialogConfirmSendToBankBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding appbar, @NonNull IncWalletBalanceBinding incWalletBalance, @NonNull TextView tvTitleAccountName, @NonNull TextView tvBody, @NonNull EditText edtxAccountNumberLabelValue, @NonNull TextView tvErrorAmount, @NonNull Button btnContinue, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.incWalletBalance = incWalletBalance;
        this.tvTitleAccountName = tvTitleAccountName;
        this.tvBody = tvBody;
        this.edtxAccountNumberLabelValue = edtxAccountNumberLabelValue;
        this.tvErrorAmount = tvErrorAmount;
        this.btnContinue = btnContinue;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmSendToBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmSendToBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; this call never attaches the root, leaving that
        // to the next line.
        View root = inflater.inflate(R.layout.dialog_confirm_send_to_bank, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogConfirmSendToBankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appbar;
            View appbarView = ViewBindings.findChildViewById(rootView, id);
            if (appbarView == null) break missingId;
            // The title bar binding is built only after its root view is found. An exception from
            // bindTitleBar is not caught here.
            TitleBarBinding appbar = TitleBarBinding.bindTitleBar(appbarView);
            id = R.id.inc_wallet_balance;
            View incWalletBalanceView = ViewBindings.findChildViewById(rootView, id);
            if (incWalletBalanceView == null) break missingId;
            // The balance block is checked after the title bar, so when both are missing only
            // appbar is reported.
            IncWalletBalanceBinding incWalletBalance = IncWalletBalanceBinding.bind(incWalletBalanceView);
            id = R.id.tv_title_account_name;
            TextView tvTitleAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAccountName == null) break missingId;
            id = R.id.tv_body;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) break missingId;
            id = R.id.edtx_account_number_label_value;
            EditText edtxAccountNumberLabelValue = ViewBindings.findChildViewById(rootView, id);
            if (edtxAccountNumberLabelValue == null) break missingId;
            id = R.id.tv_error_amount;
            TextView tvErrorAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorAmount == null) break missingId;
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) break missingId;
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            // The cast requires the dialog's root to be a LinearLayout.
            return new DialogConfirmSendToBankBinding((LinearLayout) rootView, appbar, incWalletBalance, tvTitleAccountName, tvBody, edtxAccountNumberLabelValue, tvErrorAmount, btnContinue, tvCancel);
        }
        // The message carries the qualified package:type/entry name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
