/*
 * Gives typed access to a ConstraintLayout with an ImageView and a nested point-swap sub-binding.
 * inflate produces the tree and delegates to bind. bind finds iv_swap, then view_point, wraps the
 * latter in its own binding, and throws naming the first absent id.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/content_detail_point_cash.xml. */
public final class ContentDetailPointCashBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivSwap;
    /**
     * Holds the binding that ViewPointSwapBinding.bind builds over the view_point child, not the
     * child view.
     */
    @NonNull public final ViewPointSwapBinding viewPoint;

    /**
     * Public, so a caller may build one from existing views without the checks bind performs.
     */
    public ContentDetailPointCashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSwap, @NonNull ViewPointSwapBinding viewPoint) {
        this.rootView = rootView;
        this.ivSwap = ivSwap;
        this.viewPoint = viewPoint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDetailPointCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDetailPointCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns this layout's root while parent still supplies layout params.
        View root = inflater.inflate(R.layout.content_detail_point_cash, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ContentDetailPointCashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_swap;
            ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivSwap == null) break missingId;
            id = R.id.view_point;
            View viewPointView = ViewBindings.findChildViewById(rootView, id);
            if (viewPointView == null) break missingId;
            // Reached only once view_point is found; anything the nested bind throws propagates
            // from here.
            ViewPointSwapBinding viewPoint = ViewPointSwapBinding.bind(viewPointView);
            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ContentDetailPointCashBinding((ConstraintLayout) rootView, ivSwap, viewPoint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
