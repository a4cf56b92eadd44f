/*
 * Fades tab parts in a TabLayout on selection changes: each tab's custom view must contain
 * tv_label, iv_icon and v_background, which are looked up again on every call. Selected tabs show
 * all three fully opaque; unselected tabs dim the label and hide the icon and background.
 */
package app.ui.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevio.cashtree.R;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayout;

public final class TabAlphaStyler implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(TabLayout.Tab tabItem) {
        TextView tvLabel;
        ImageView ivIcon;
        View vBackground = null;
        // A null tab or a missing custom view leaves tvLabel null, so checkNotNull throws before
        // tabItem is dereferenced again.
        if (tabItem != null) {
            View view = tabItem.getCustomView();
            tvLabel = view != null ? (TextView) view.findViewById(R.id.tv_label) : null;
        } else {
            tvLabel = null;
        }
        // Each check throws a NullPointerException if its view is missing, and all checks come
        // before any setAlpha, so no alpha changes in that case.
        Intrinsics.checkNotNull(tvLabel);
        View view3 = tabItem.getCustomView();
        ivIcon = view3 != null ? (ImageView) view3.findViewById(R.id.iv_icon) : null;
        Intrinsics.checkNotNull(ivIcon);
        View view2 = tabItem.getCustomView();
        if (view2 != null) {
            vBackground = view2.findViewById(R.id.v_background);
        }
        Intrinsics.checkNotNull(vBackground);
        tvLabel.setAlpha(1.0f);
        ivIcon.setAlpha(1.0f);
        vBackground.setAlpha(1.0f);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabItem) {
        TextView tvLabel;
        ImageView ivIcon;
        View vBackground = null;
        View view = tabItem.getCustomView();
        tvLabel = view != null ? view.findViewById(R.id.tv_label) : null;
        Intrinsics.checkNotNull(tvLabel);
        TextView textView = (TextView) tvLabel;
        View view2 = tabItem.getCustomView();
        if (view2 != null) {
            ivIcon = view2.findViewById(R.id.iv_icon);
        } else {
            ivIcon = null;
        }
        Intrinsics.checkNotNull(ivIcon);
        ImageView imageView = (ImageView) ivIcon;
        View view3 = tabItem.getCustomView();
        if (view3 != null) {
            vBackground = view3.findViewById(R.id.v_background);
        }
        Intrinsics.checkNotNull(vBackground);
        View view4 = vBackground;
        // Label at half opacity, icon and background at 0, which hides them while keeping their
        // layout space.
        textView.setAlpha(0.5f);
        imageView.setAlpha(0.0f);
        view4.setAlpha(0.0f);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tabItem) {
    }
}
