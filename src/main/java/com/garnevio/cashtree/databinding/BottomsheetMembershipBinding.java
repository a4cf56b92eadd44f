/*
 * Gives typed access to a LinearLayout bottom sheet with an icon, a TabLayout, a ViewPager2, a
 * nested purple progress-bar binding and an upgrade Button. inflate produces the view tree and
 * hands it to bind. bind resolves each child id in a fixed order, wraps the progress view in its
 * own binding, and throws naming the first missing id. Nothing here links the TabLayout to the
 * ViewPager2.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.garnevio.cashtree.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/bottomsheet_membership.xml. */
public final class BottomsheetMembershipBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivIconMembership;
    @NonNull public final TabLayout tabMembership;
    @NonNull public final ViewPager2 vpMembership;
    /**
     * Holds the sub-binding built over the progress_membership view, not the view itself.
     */
    @NonNull public final ProgressBarPurpleBinding progressMembership;
    @NonNull public final Button btnUpgradeMembership;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private BottomsheetMembershipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconMembership, @NonNull TabLayout tabMembership, @NonNull ViewPager2 vpMembership, @NonNull ProgressBarPurpleBinding progressMembership, @NonNull Button btnUpgradeMembership) {
        this.rootView = rootView;
        this.ivIconMembership = ivIconMembership;
        this.tabMembership = tabMembership;
        this.vpMembership = vpMembership;
        this.progressMembership = progressMembership;
        this.btnUpgradeMembership = btnUpgradeMembership;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetMembershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root while still using
        // parent's layout params.
        View root = inflater.inflate(R.layout.bottomsheet_membership, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BottomsheetMembershipBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it identifies the absent view. For
        // example, a missing vp_membership leaves id at R.id.vp_membership and skips the remaining
        // checks.
        missingId: {
            id = R.id.iv_icon_membership;
            ImageView ivIconMembership = ViewBindings.findChildViewById(rootView, id);
            if (ivIconMembership == null) break missingId;
            id = R.id.tab_membership;
            TabLayout tabMembership = ViewBindings.findChildViewById(rootView, id);
            if (tabMembership == null) break missingId;
            id = R.id.vp_membership;
            ViewPager2 vpMembership = ViewBindings.findChildViewById(rootView, id);
            if (vpMembership == null) break missingId;
            id = R.id.progress_membership;
            View progressMembershipView = ViewBindings.findChildViewById(rootView, id);
            if (progressMembershipView == null) break missingId;
            // Runs only after the view is confirmed non-null; anything the nested bind throws
            // propagates before btn_upgrade_membership is checked.
            ProgressBarPurpleBinding progressMembership = ProgressBarPurpleBinding.bind(progressMembershipView);
            id = R.id.btn_upgrade_membership;
            Button btnUpgradeMembership = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgradeMembership == null) break missingId;
            return new BottomsheetMembershipBinding((LinearLayout) rootView, ivIconMembership, tabMembership, vpMembership, progressMembership, btnUpgradeMembership);
        }
        // getResourceName renders the stored id as its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
