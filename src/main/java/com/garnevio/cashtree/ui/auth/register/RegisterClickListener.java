package com.garnevio.cashtree.ui.auth.register;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garnevio.cashtree.common.enummodel.ViewTypeTerm;
import com.garnevio.cashtree.data.model.CountryCode;
import com.garnevio.cashtree.ui.auth.bottomsheet.CountryCodeBottomSheet;
import com.garnevio.cashtree.ui.auth.login.LoginActivity;
import com.garnevio.cashtree.ui.termcondition.TermConditionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import navigation.Navigator;

/** Handles the clicks of the mobile number registration screen, selected by action index. */
public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 close, 1 login, 2 terms, 3 privacy, anything else the country code
     * picker.
     */
    public final int action;
    public final RegisterEnterMobileNumberFragment fragment;

    public RegisterClickListener(RegisterEnterMobileNumberFragment registerEnterMobileNumberFragment, int action) {
        this.action = action;
        this.fragment = registerEnterMobileNumberFragment;
    }

    /**
     * Every branch calls requireActivity or the child fragment manager, so a click after the
     * fragment is detached throws IllegalStateException.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        RegisterEnterMobileNumberFragment registerEnterMobileNumberFragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultCode = RegisterEnterMobileNumberFragment.defaultCode;
                Intrinsics.checkNotNullParameter(registerEnterMobileNumberFragment, "this$0");
                // Closes the whole host activity, not just this fragment.
                registerEnterMobileNumberFragment.requireActivity().finish();
                return;
            }
            case 1: {
                int defaultCode = RegisterEnterMobileNumberFragment.defaultCode;
                Intrinsics.checkNotNullParameter(registerEnterMobileNumberFragment, "this$0");
                FragmentActivity activity = registerEnterMobileNumberFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                registerEnterMobileNumberFragment.authHelper.getClass();
                // The registration activity is finished right after launching login, so back from
                // login does not return here.
                activity.startActivity(LoginActivity.Companion.newIntent(activity));
                activity.finish();
                return;
            }
            case 2: {
                int defaultCode = RegisterEnterMobileNumberFragment.defaultCode;
                Intrinsics.checkNotNullParameter(registerEnterMobileNumberFragment, "this$0");
                FragmentActivity activity = registerEnterMobileNumberFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                registerEnterMobileNumberFragment.authHelper.getClass();
                // Only the ViewTypeTerm value differs from the privacy branch below; registration
                // stays open underneath.
                activity.startActivity(Navigator.termConditionIntent(activity, ViewTypeTerm.TERM_CONDITION));
                return;
            }
            case 3: {
                int defaultCode = RegisterEnterMobileNumberFragment.defaultCode;
                Intrinsics.checkNotNullParameter(registerEnterMobileNumberFragment, "this$0");
                FragmentActivity activity = registerEnterMobileNumberFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                registerEnterMobileNumberFragment.authHelper.getClass();
                activity.startActivity(Navigator.termConditionIntent(activity, ViewTypeTerm.PRIVACY));
                return;
            }
            // Any action index outside 0 to 3 lands here, including negative values.
            default: {
                int defaultCode = RegisterEnterMobileNumberFragment.defaultCode;
                Intrinsics.checkNotNullParameter(registerEnterMobileNumberFragment, "this$0");
                int initialIndex = CountryCodeBottomSheet.COMPANION;
                CountryCode countryCode = registerEnterMobileNumberFragment.getSelectedCountry();
                Function1<CountryCode, Unit> onCountrySelected = registerEnterMobileNumberFragment.onCountrySelected;
                // The sheet starts from the fragment's current selectedCountry and reports back
                // through a callback bound to this fragment.
                CountryCodeBottomSheet countryCodeBottomSheet = new CountryCodeBottomSheet(countryCode, onCountrySelected);
                // Shown in the child fragment manager under the tag "CountryCodeBottomSheet", so
                // it is tied to this fragment's lifecycle.
                countryCodeBottomSheet.show(registerEnterMobileNumberFragment.getChildFragmentManager(), "CountryCodeBottomSheet");
                return;
            }
        }
    }
}
