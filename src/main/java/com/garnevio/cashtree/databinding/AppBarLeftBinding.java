/*
 * Gives typed access to a LinearLayout bar holding an ImageView and a title TextView, either by
 * inflating the layout or by binding an existing view tree. inflate always ends in bind, which
 * requires both children and throws if either is absent.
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

/** View binding of layout/app_bar_left.xml. */
public final class AppBarLeftBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivLeft;
    @NonNull public final TextView tvTitle;

    private AppBarLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root; parent only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.app_bar_left, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AppBarLeftBinding bind(@NonNull View rootView) {
        int id;
        // Checks run ivLeft then tvTitle. id is reassigned before each lookup, so the thrown
        // message names whichever was absent first.
        missingId: {
            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) break missingId;
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            // A non-LinearLayout root gives a ClassCastException rather than the missing-view
            // error.
            return new AppBarLeftBinding((LinearLayout) rootView, ivLeft, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
