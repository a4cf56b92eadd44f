/*
 * Binds the item_mission_swap_point_cash layout: a ConstraintLayout root with a Button, a
 * ProgressBar and four TextViews. The inflate overloads build the view tree and pass it to bind,
 * which looks the six children up by ID one after another and throws at the first one missing,
 * naming it; a binding it returns has every field set. The constructor is public, so code that has
 * found the views itself can build the binding directly, with no lookup or null check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/item_mission_swap_point_cash.xml. */
public final class ItemMissionSwapPointCashBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Button btnSwapPointCash;
    @NonNull public final ProgressBar pbMore;
    @NonNull public final TextView textView21;
    @NonNull public final TextView textView22;
    @NonNull public final TextView textView23;
    @NonNull public final TextView textView24;

    public ItemMissionSwapPointCashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSwapPointCash, @NonNull ProgressBar pbMore, @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView24) {
        this.rootView = rootView;
        this.btnSwapPointCash = btnSwapPointCash;
        this.pbMore = pbMore;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMissionSwapPointCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMissionSwapPointCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_mission_swap_point_cash, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemMissionSwapPointCashBinding bind(@NonNull View rootView) {
        int id;
        // Example: if pb_more is absent, the button check passes, the ProgressBar check breaks
        // with id set to pb_more, and the four text views are never looked up.
        missingId: {
            id = R.id.btn_swap_point_cash;
            Button btnSwapPointCash = ViewBindings.findChildViewById(rootView, id);
            if (btnSwapPointCash == null) break missingId;
            id = R.id.pb_more;
            ProgressBar pbMore = ViewBindings.findChildViewById(rootView, id);
            if (pbMore == null) break missingId;
            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) break missingId;
            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) break missingId;
            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) break missingId;
            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) break missingId;
            // The cast throws ClassCastException when rootView is not a ConstraintLayout.
            return new ItemMissionSwapPointCashBinding((ConstraintLayout) rootView, btnSwapPointCash, pbMore, textView21, textView22, textView23, textView24);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
