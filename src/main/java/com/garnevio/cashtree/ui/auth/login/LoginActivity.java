/*
 * Hosts the login flow as a single screen. initView logs, records a "Login" page view with
 * Mixpanel, and places LoginEnterMobileNumberFragment into the fl_container view. getViewBinding
 * inflates the layout and checks that the container exists before the fragment transaction can
 * target it. getViewModelClass supplies a LoginViewModel scoped to this activity, and
 * Companion.newIntent is the way to start the screen.
 */
package com.garnevio.cashtree.ui.auth.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FragmentContainerBinding;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseActivity;

import logging.Logger2;

import app.ui.MixpanelTracker;

public final class LoginActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Opens the login screen. */
        public Intent newIntent(Context context) {
            return new Intent(context, LoginActivity.class);
        }
    }

    @Override
    public final void addListener() {
    }

    @Override
    public final void addObserve() {
    }

    @Override
    public final void initView() {
        Logger2.log(2, getTag(), "");
        MixpanelTracker.trackPageView(getMixpanel(), "Login");
        LoginEnterMobileNumberFragment loginEnterMobileNumberFragment = new LoginEnterMobileNumberFragment();
        Logger2.log(2, getTag(), "Fragment: " + LoginEnterMobileNumberFragment.class.getSimpleName());
        // No arguments are passed to the fragment; it starts with a null argument bundle.
        loginEnterMobileNumberFragment.setArguments(null);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace, not add, so any fragment already in fl_container is removed first. The fragment
        // is tagged with the activity's tag.
        transaction.replace(R.id.fl_container, loginEnterMobileNumberFragment, getTag());
        transaction.commit();
    }

    @Override
    public final androidx.viewbinding.ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // The container is only checked for existence here, and the binding does not hold a
        // reference to it.
        if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fl_container)) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new FragmentContainerBinding(constraintLayout, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_container)));
    }

    @Override
    public final ViewModel getViewModelClass() {
        // The provider is scoped to this activity, so the same LoginViewModel instance survives
        // configuration changes.
        ViewModel viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        return (LoginViewModel) viewModel;
    }
}
