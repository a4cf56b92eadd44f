/*
 * Gives typed access to a LinearLayout bar with a nested profile-initial sub-binding, a title
 * TextView and an action ImageView. inflate builds the view tree and delegates to bind. bind
 * resolves each child in order, wraps the profile view in its own binding, and throws on the first
 * absent id.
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

/** View binding of layout/app_bar_wallet.xml. */
public final class AppBarWalletBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Holds the sub-binding rather than the view; that binding is built over the view found under
     * R.id.layout_profile.
     */
    @NonNull public final LayoutProfileInitialBinding layoutProfile;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivAction;

    private AppBarWalletBinding(@NonNull LinearLayout rootView, @NonNull LayoutProfileInitialBinding layoutProfile, @NonNull TextView tvTitle, @NonNull ImageView ivAction) {
        this.rootView = rootView;
        this.layoutProfile = layoutProfile;
        this.tvTitle = tvTitle;
        this.ivAction = ivAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets layout params come from parent while inflate
        // still returns this layout's root.
        View root = inflater.inflate(R.layout.app_bar_wallet, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AppBarWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_profile;
            View layoutProfileView = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileView == null) break missingId;
            // Any exception from the nested bind propagates from here, before tv_title is checked.
            LayoutProfileInitialBinding layoutProfile = LayoutProfileInitialBinding.bind(layoutProfileView);
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.iv_action;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) break missingId;
            return new AppBarWalletBinding((LinearLayout) rootView, layoutProfile, tvTitle, ivAction);
        }
        // Reached only through a break, where id holds the first absent child. For example, it
        // holds iv_action when layout_profile and tv_title were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
