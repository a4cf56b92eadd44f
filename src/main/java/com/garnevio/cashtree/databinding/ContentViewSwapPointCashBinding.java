/*
 * Binds the point-to-cash swap card: two images, four texts for the title, the description and two
 * amounts, and the swap button. inflate builds the view tree and passes it to bind. bind checks
 * the seven ids in order and either builds the binding or throws, naming the first absent one.
 * Callers then use the fields without any further lookup.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/content_view_swap_point_cash.xml. */
public final class ContentViewSwapPointCashBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivSwap;
    @NonNull public final ImageView ivLogoPoint;
    @NonNull public final TextView tvTitlePoint;
    @NonNull public final TextView tvPointDesc;
    @NonNull public final TextView tvNominalPoint;
    @NonNull public final TextView tvNominalRp;
    @NonNull public final Button btnSwapNow;

    private ContentViewSwapPointCashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwap, @NonNull ImageView ivLogoPoint, @NonNull TextView tvTitlePoint, @NonNull TextView tvPointDesc, @NonNull TextView tvNominalPoint, @NonNull TextView tvNominalRp, @NonNull Button btnSwapNow) {
        this.rootView = rootView;
        this.ivSwap = ivSwap;
        this.ivLogoPoint = ivLogoPoint;
        this.tvTitlePoint = tvTitlePoint;
        this.tvPointDesc = tvPointDesc;
        this.tvNominalPoint = tvNominalPoint;
        this.tvNominalRp = tvNominalRp;
        this.btnSwapNow = btnSwapNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentViewSwapPointCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentViewSwapPointCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the next line, so the
        // method always returns the card's own root.
        View root = inflater.inflate(R.layout.content_view_swap_point_cash, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ContentViewSwapPointCashBinding bind(@NonNull View rootView) {
        // Every lookup assigns id first, so a break always leaves id on the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.iv_swap;
            // findChildViewById takes its target type from the variable. A view with this id but
            // another class fails here with ClassCastException, not with the missing-view error.
            ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivSwap == null) break missingId;
            id = R.id.iv_logo_point;
            ImageView ivLogoPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoPoint == null) break missingId;
            id = R.id.tv_title_point;
            TextView tvTitlePoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePoint == null) break missingId;
            id = R.id.tv_point_desc;
            TextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPointDesc == null) break missingId;
            id = R.id.tv_nominal_point;
            TextView tvNominalPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvNominalPoint == null) break missingId;
            id = R.id.tv_nominal_rp;
            TextView tvNominalRp = ViewBindings.findChildViewById(rootView, id);
            // A layout lacking only tv_nominal_rp passes the first five checks and breaks with id
            // equal to R.id.tv_nominal_rp; btn_swap_now is then never searched for.
            if (tvNominalRp == null) break missingId;
            id = R.id.btn_swap_now;
            Button btnSwapNow = ViewBindings.findChildViewById(rootView, id);
            if (btnSwapNow == null) break missingId;
            // The cast requires the card's root to be a LinearLayout.
            return new ContentViewSwapPointCashBinding((LinearLayout) rootView, ivSwap, ivLogoPoint, tvTitlePoint, tvPointDesc, tvNominalPoint, tvNominalRp, btnSwapNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
