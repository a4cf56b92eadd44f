/*
 * Holds a screen with a NestedScrollView root that contains a Button, an ImageView, a shimmer
 * placeholder binding, a TabLayout with a ViewPager2 pager, and a divider View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class NestedTabPagerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShimmerBinding shimmer;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * ViewPager2 and TabLayout are stored as separate fields; nothing in this binding links tabs
     * to pages, so code that uses it does that.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final View divider;

    /**
     * The seven arguments map by position to the seven final fields, and getRoot returns the
     * NestedScrollView given here.
     */
    public NestedTabPagerBinding(@NonNull NestedScrollView rootView, @NonNull Button button,
            @NonNull ImageView imageView, @NonNull ShimmerBinding shimmer,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull View divider) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.shimmer = shimmer;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
