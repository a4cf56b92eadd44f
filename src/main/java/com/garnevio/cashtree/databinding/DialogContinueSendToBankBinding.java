/*
 * Inflates or wraps the dialog_continue_send_to_bank layout and holds typed references to its
 * title bar, continue button, progress bar, recycler list, four text views and a nested purple
 * loader binding. Both inflate overloads end in bind, which looks up each view by ID in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws, naming the first
 * missing ID. The layout root must be a ConstraintLayout, because bind casts it.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/dialog_continue_send_to_bank.xml. */
public final class DialogContinueSendToBankBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; it is private, so callers reach it only through that method.
     */
    @NonNull private final ConstraintLayout rootView;
    /**
     * Nested binding built by TitleBarBinding.bindTitleBar from the view found under R.id.appbar,
     * not a raw view.
     */
    @NonNull public final TitleBarBinding appbar;
    @NonNull public final Button btnContinue;
    /**
     * Bound from R.id.pBar, so the field name and the ID differ.
     */
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView rcvDialog;
    @NonNull public final TextView tvAccountName;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvBody;
    @NonNull public final TextView tvCancel;
    /**
     * Nested binding for the view with ID R.id.viewLoaderPurple, produced by
     * ProgressBarPurpleBinding.bind.
     */
    @NonNull public final ProgressBarPurpleBinding viewLoaderPurple;

    public DialogContinueSendToBankBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding appbar, @NonNull Button btnContinue, @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvDialog, @NonNull TextView tvAccountName, @NonNull TextView tvAmount, @NonNull TextView tvBody, @NonNull TextView tvCancel, @NonNull ProgressBarPurpleBinding viewLoaderPurple) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnContinue = btnContinue;
        this.progressBar = progressBar;
        this.rcvDialog = rcvDialog;
        this.tvAccountName = tvAccountName;
        this.tvAmount = tvAmount;
        this.tvBody = tvBody;
        this.tvCancel = tvCancel;
        this.viewLoaderPurple = viewLoaderPurple;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContinueSendToBankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContinueSendToBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent, while the actual attaching is left to the next line.
        View root = inflater.inflate(R.layout.dialog_continue_send_to_bank, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogContinueSendToBankBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out with id still holding the ID that was
        // missing, and only a full pass reaches the return.
        missingId: {
            id = R.id.appbar;
            View appbarView = ViewBindings.findChildViewById(rootView, id);
            if (appbarView == null) break missingId;
            // The nested binding is created right after its view is found, before the remaining
            // lookups run.
            TitleBarBinding appbar = TitleBarBinding.bindTitleBar(appbarView);
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) break missingId;
            id = R.id.pBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.rcv_dialog;
            RecyclerView rcvDialog = ViewBindings.findChildViewById(rootView, id);
            if (rcvDialog == null) break missingId;
            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) break missingId;
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) break missingId;
            id = R.id.tv_body;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) break missingId;
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            id = R.id.viewLoaderPurple;
            View viewLoaderPurpleView = ViewBindings.findChildViewById(rootView, id);
            if (viewLoaderPurpleView == null) break missingId;
            ProgressBarPurpleBinding viewLoaderPurple = ProgressBarPurpleBinding.bind(viewLoaderPurpleView);
            // Casting rootView throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new DialogContinueSendToBankBinding((ConstraintLayout) rootView, appbar, btnContinue, progressBar, rcvDialog, tvAccountName, tvAmount, tvBody, tvCancel, viewLoaderPurple);
        }
        // Example: if R.id.tv_amount is absent, id equals R.id.tv_amount here and the message ends
        // with its full package:id/tv_amount resource name. The lookups after it are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
