/*
 * Binds view_point_swap, a ConstraintLayout holding an image and four text views for a point swap.
 * inflate builds the tree and bind looks up the five children by id, wrapping them with the root.
 * If a required id is absent, bind throws a NullPointerException naming the first one it could not
 * find. The constructor is public, so the binding can also be built from views found elsewhere,
 * without bind's checks.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/view_point_swap.xml. */
public final class ViewPointSwapBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivPoint;
    @NonNull public final TextView textView18;
    @NonNull public final TextView tvPointSwap;
    @NonNull public final TextView tvRpSwap;
    @NonNull public final TextView tvSwapRatio;

    public ViewPointSwapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPoint, @NonNull TextView textView18, @NonNull TextView tvPointSwap, @NonNull TextView tvRpSwap, @NonNull TextView tvSwapRatio) {
        this.rootView = rootView;
        this.ivPoint = ivPoint;
        this.textView18 = textView18;
        this.tvPointSwap = tvPointSwap;
        this.tvRpSwap = tvRpSwap;
        this.tvSwapRatio = tvSwapRatio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPointSwapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPointSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that attachment is done only by addView below. With attachToParent
        // true, a null parent throws there.
        View root = inflater.inflate(R.layout.view_point_swap, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ViewPointSwapBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the five lookups. When one returns null, the break leaves
        // id on that view, and with several missing only the first in this order is reported.
        missingId: {
            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) break missingId;
            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) break missingId;
            id = R.id.tv_point_swap;
            TextView tvPointSwap = ViewBindings.findChildViewById(rootView, id);
            if (tvPointSwap == null) break missingId;
            id = R.id.tv_rp_swap;
            TextView tvRpSwap = ViewBindings.findChildViewById(rootView, id);
            if (tvRpSwap == null) break missingId;
            id = R.id.tv_swap_ratio;
            TextView tvSwapRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvSwapRatio == null) break missingId;
            // The cast requires the layout's root element to be a ConstraintLayout; any other type
            // throws ClassCastException.
            return new ViewPointSwapBinding((ConstraintLayout) rootView, ivPoint, textView18, tvPointSwap, tvRpSwap, tvSwapRatio);
        }
        // Turns the numeric id into its package:type/name resource name so the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
