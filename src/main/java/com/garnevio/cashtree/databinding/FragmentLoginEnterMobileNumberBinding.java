/*
 * Inflates or attaches fragment_login_enter_mobile_number and gathers its views into final public
 * fields. These are a title bar wrapped by TitleBarBinding, the phone-number input rows with their
 * country-code and flag views, and the error, placeholder and action texts. Both inflate overloads
 * feed bind, which looks up each ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. A binding returned by bind has every field non-null and tied to one
 * view tree.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.garnevio.cashtree.R;

/** View binding of layout/fragment_login_enter_mobile_number.xml. */
public final class FragmentLoginEnterMobileNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding appBar;

    @NonNull
    public final TextView countryCodeView;

    @NonNull
    public final TextView edCountryCode;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final LinearLayout llInputCode;

    @NonNull
    public final LinearLayout llInputNumber;

    @NonNull
    public final TextView tvButtonLogin;

    @NonNull
    public final TextView tvErrorNumber;

    @NonNull
    public final TextView tvPlaceHolder;

    @NonNull
    public final TextView tvSignupHere;

    /**
     * Public, so callers may build a binding from views they found themselves. This constructor
     * checks nothing; only bind verifies that each view exists.
     */
    public FragmentLoginEnterMobileNumberBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding appBar, @NonNull TextView countryCodeView, @NonNull TextView edCountryCode, @NonNull EditText etPhoneNumber, @NonNull ImageView ivFlag, @NonNull LinearLayout llInputCode, @NonNull LinearLayout llInputNumber, @NonNull TextView tvButtonLogin, @NonNull TextView tvErrorNumber, @NonNull TextView tvPlaceHolder, @NonNull TextView tvSignupHere) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.countryCodeView = countryCodeView;
        this.edCountryCode = edCountryCode;
        this.etPhoneNumber = etPhoneNumber;
        this.ivFlag = ivFlag;
        this.llInputCode = llInputCode;
        this.llInputNumber = llInputNumber;
        this.tvButtonLogin = tvButtonLogin;
        this.tvErrorNumber = tvErrorNumber;
        this.tvPlaceHolder = tvPlaceHolder;
        this.tvSignupHere = tvSignupHere;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the layout is returned unattached, and no parent supplies its
        // root layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginEnterMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag passed to inflate stays false so it returns the layout root itself, and the
        // parent is added to by hand afterwards. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_login_enter_mobile_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginEnterMobileNumberBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so a break leaves the failing ID in id for the
        // message below. Lookups stop at the first gap.
        missingId: {
            id = R.id.app_bar;
            View appBarView = ViewBindings.findChildViewById(rootView, id);
            if (appBarView == null) {
                break missingId;
            }
            // The title bar is wrapped as soon as it is found, before the remaining lookups run,
            // so anything TitleBarBinding.bindTitleBar throws comes first.
            TitleBarBinding appBar = TitleBarBinding.bindTitleBar(appBarView);

            id = R.id.country_code_view;
            TextView countryCodeView = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeView == null) {
                break missingId;
            }

            id = R.id.ed_country_code;
            TextView edCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (edCountryCode == null) {
                break missingId;
            }

            id = R.id.et_phone_number;
            // The lookup's generic result is cast to the declared type here, so a view of another
            // class under this ID fails with ClassCastException rather than returning null.
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.ll_input_code;
            LinearLayout llInputCode = ViewBindings.findChildViewById(rootView, id);
            if (llInputCode == null) {
                break missingId;
            }

            id = R.id.ll_input_number;
            LinearLayout llInputNumber = ViewBindings.findChildViewById(rootView, id);
            if (llInputNumber == null) {
                break missingId;
            }

            id = R.id.tv_button_login;
            TextView tvButtonLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonLogin == null) {
                break missingId;
            }

            id = R.id.tv_error_number;
            TextView tvErrorNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorNumber == null) {
                break missingId;
            }

            id = R.id.tv_place_holder;
            TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceHolder == null) {
                break missingId;
            }

            id = R.id.tv_signup_here;
            TextView tvSignupHere = ViewBindings.findChildViewById(rootView, id);
            if (tvSignupHere == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, matching getRoot. A layout whose root is another
            // type fails here.
            return new FragmentLoginEnterMobileNumberBinding((LinearLayout) rootView, appBar, countryCodeView, edCountryCode, etPhoneNumber, ivFlag, llInputCode, llInputNumber, tvButtonLogin, tvErrorNumber, tvPlaceHolder, tvSignupHere);
        }
        // For example, a missing tv_signup_here leaves id at R.id.tv_signup_here, and the message
        // ends with its full name in package:id/tv_signup_here form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
