/*
 * Gives typed access to a LinearLayout confirmation sheet with a title, two account TextViews, a
 * confirm Button and a cancel TextView. Both inflate overloads end in bind, which looks up five
 * ids in order and throws a NullPointerException naming the first that is absent. No text is set
 * here.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/bottomsheet_wallet_confirmation.xml. */
public final class BottomsheetWalletConfirmationBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvAccountName;
    @NonNull public final TextView tvAccountNumber;
    /**
     * btnConfirm is a Button while tvCancel is a TextView, so the layout must use those widget
     * types under btn_confirm and tv_cancel.
     */
    @NonNull public final Button btnConfirm;
    @NonNull public final TextView tvCancel;

    /**
     * Private, so instances exist only after bind has found all five views.
     */
    private BottomsheetWalletConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvAccountName, @NonNull TextView tvAccountNumber, @NonNull Button btnConfirm, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvAccountName = tvAccountName;
        this.tvAccountNumber = tvAccountNumber;
        this.btnConfirm = btnConfirm;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetWalletConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetWalletConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.bottomsheet_wallet_confirmation, parent, false);
        // Attaching by hand needs a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomsheetWalletConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it on the missing view. If
        // tv_account_number is absent, btn_confirm and tv_cancel are never looked up.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) break missingId;
            id = R.id.tv_account_number;
            TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNumber == null) break missingId;
            id = R.id.btn_confirm;
            // The generic lookup is cast to Button on assignment. A view of another type under
            // btn_confirm gives ClassCastException rather than the missing-view error.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) break missingId;
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            return new BottomsheetWalletConfirmationBinding((LinearLayout) rootView, tvTitle, tvAccountName, tvAccountNumber, btnConfirm, tvCancel);
        }
        // Reached only via break; getResourceName turns the stored id into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
