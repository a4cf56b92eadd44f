/*
 * Holds the ConstraintLayout root and the single amount TextView of item_amount_detail. The layout
 * can be inflated here or an existing root passed to bind; the public constructor also lets a
 * caller that has found the views itself build the binding without any check.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/item_amount_detail.xml. */
public final class ItemAmountDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView tvItemAmount;

    public ItemAmountDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemAmount) {
        this.rootView = rootView;
        this.tvItemAmount = tvItemAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAmountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAmountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning parent, so bind gets the layout root; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_amount_detail, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemAmountDetailBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, a break here can only mean tv_item_amount is absent, and
        // the exception names it.
        missingId: {
            id = R.id.tv_item_amount;
            TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAmount == null) break missingId;
            // rootView must be a ConstraintLayout or the cast throws ClassCastException.
            return new ItemAmountDetailBinding((ConstraintLayout) rootView, tvItemAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
