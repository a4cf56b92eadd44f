/*
 * Holds a ConstraintLayout screen with login and signup Buttons, a TabLayout and a ViewPager2,
 * each exposed as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnSignup;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Held apart from viewPager; nothing in this binding links the tabs to the pages.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * btnLogin and btnSignup share a type, so swapping them still compiles.
     */
    public TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull Button secondButton, @NonNull ViewPager2 pager, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        // Parameter names differ from the field names: button becomes btnLogin, secondButton
        // becomes btnSignup, pager becomes viewPager and tabs becomes tabLayout.
        this.btnLogin = button;
        this.btnSignup = secondButton;
        this.viewPager = pager;
        this.tabLayout = tabs;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
