/*
 * Binds the inc_wallet_balance layout, whose root is a CardView holding a balance TextView and an
 * info ImageView. Both inflate overloads funnel into bind, which finds the two children by ID and
 * either builds the binding with all fields set or throws naming the missing view.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/inc_wallet_balance.xml. */
public final class IncWalletBalanceBinding implements ViewBinding {
    @NonNull private final CardView rootView;
    @NonNull public final TextView tvWalletBalance;
    @NonNull public final ImageView ivInfo;

    private IncWalletBalanceBinding(@NonNull CardView rootView, @NonNull TextView tvWalletBalance, @NonNull ImageView ivInfo) {
        this.rootView = rootView;
        this.tvWalletBalance = tvWalletBalance;
        this.ivInfo = ivInfo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncWalletBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the CardView root even when parent is
        // given; parent only provides layout params.
        View root = inflater.inflate(R.layout.inc_wallet_balance, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static IncWalletBalanceBinding bind(@NonNull View rootView) {
        int id;
        // The text view is checked before the image, so if both are missing the error names
        // tv_wallet_balance.
        missingId: {
            id = R.id.tv_wallet_balance;
            TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletBalance == null) break missingId;
            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) break missingId;
            // The cast throws ClassCastException if rootView is not a CardView.
            return new IncWalletBalanceBinding((CardView) rootView, tvWalletBalance, ivInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
