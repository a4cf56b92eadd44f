/*
 * Handles clicks on the login mobile-number screen, choosing the behaviour by an action code given
 * at construction. Code 0 closes the activity. Code 1 opens registration and then closes login.
 * Any other code opens CountryCodeBottomSheet with the fragment's current country and its
 * onCountrySelected callback.
 */
package com.garnevio.cashtree.ui.auth.login;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garnevio.cashtree.data.model.CountryCode;
import com.garnevio.cashtree.ui.auth.bottomsheet.CountryCodeBottomSheet;
import com.garnevio.cashtree.ui.auth.register.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginFragmentClickListener implements View.OnClickListener {
    public final LoginEnterMobileNumberFragment fragment;
    public final int action;

    public LoginFragmentClickListener(LoginEnterMobileNumberFragment loginEnterMobileNumberFragment, int i) {
        this.action = i;
        this.fragment = loginEnterMobileNumberFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LoginEnterMobileNumberFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.requireActivity().finish();
                return;
            case 1:
                FragmentActivity activity = fragment.requireActivity();
                activity.startActivity(RegisterActivity.Companion.createIntent(activity));
                // Login is finished after starting registration, so pressing back from
                // registration does not return here.
                activity.finish();
                return;
            default:
                CountryCode countryCode = fragment.getSelectedCountry();
                Function1<CountryCode, Unit> onCountrySelected = fragment.onCountrySelected;
                CountryCodeBottomSheet countryCodeBottomSheet = new CountryCodeBottomSheet(countryCode, onCountrySelected);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // The sheet is shown through the fragment's child fragment manager, tied to that
                // fragment's lifecycle, with the tag "CountryCodeBottomSheet".
                countryCodeBottomSheet.show(childFragmentManager, "CountryCodeBottomSheet");
                return;
        }
    }
}
