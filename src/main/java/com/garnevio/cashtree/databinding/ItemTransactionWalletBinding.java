/*
 * Binds the row layout item_transaction_wallet. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up the five required children by id and wraps them,
 * with the root, in one object. Callers read the public view fields to fill a row and use getRoot
 * to place it. If any id is absent from the layout, bind fails with a NullPointerException naming
 * the first id it could not find.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/item_transaction_wallet.xml. */
public final class ItemTransactionWalletBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivTransaction;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvTransactionDate;
    @NonNull public final TextView tvOrderId;
    @NonNull public final TextView tvAmount;

    private ItemTransactionWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTransaction, @NonNull TextView tvTitle, @NonNull TextView tvTransactionDate, @NonNull TextView tvOrderId, @NonNull TextView tvAmount) {
        this.rootView = rootView;
        this.ivTransaction = ivTransaction;
        this.tvTitle = tvTitle;
        this.tvTransactionDate = tvTransactionDate;
        this.tvOrderId = tvOrderId;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching stays false here and is done by addView below when asked, so a null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_transaction_wallet, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemTransactionWalletBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a child is missing the break leaves id holding the
        // one that failed. Lookups run in field order, so if several are missing only the first is
        // reported.
        missingId: {
            id = R.id.iv_transaction;
            ImageView ivTransaction = ViewBindings.findChildViewById(rootView, id);
            if (ivTransaction == null) break missingId;
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.tv_transaction_date;
            TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionDate == null) break missingId;
            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) break missingId;
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) break missingId;
            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ItemTransactionWalletBinding((LinearLayout) rootView, ivTransaction, tvTitle, tvTransactionDate, tvOrderId, tvAmount);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
