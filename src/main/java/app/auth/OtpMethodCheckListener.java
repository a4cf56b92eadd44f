/*
 * Keeps two OTP delivery radio buttons on the login bottom sheet mutually exclusive and records
 * the chosen method. Each instance serves one radio, chosen by kind. When that radio becomes
 * checked, it writes the method string into the login view model's verificationId, unchecks the
 * other radio and enables the continue button.
 */
package app.auth;

import android.widget.CompoundButton;

import app.ui.binding.OtpMethodBottomSheetBinding;

import com.garnevio.cashtree.ui.auth.login.LoginOtpMethodFragment;
import com.garnevio.cashtree.ui.auth.login.LoginViewModel;

public final class OtpMethodCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0: WhatsApp option, otherwise SMS option.
    public final int kind;
    /**
     * Only used to reach the login view model, and must be non-null or the check in
     * onCheckedChanged throws.
     */
    public final LoginOtpMethodFragment fragment;
    public final OtpMethodBottomSheetBinding binding;

    public OtpMethodCheckListener(LoginOtpMethodFragment loginOtpMethodFragment, OtpMethodBottomSheetBinding otpMethodBottomSheetBinding, int i) {
        this.kind = i;
        this.fragment = loginOtpMethodFragment;
        this.binding = otpMethodBottomSheetBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                LoginOtpMethodFragment host = this.fragment;
                int i = LoginOtpMethodFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                OtpMethodBottomSheetBinding views = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(views, "$this_run");
                // Unchecking is ignored. The false event that setChecked(false) fires on the other
                // radio does nothing, so the two listeners cannot trigger each other endlessly.
                if (z) {
                    host.getViewModel().verificationId = "whatsapp";
                    views.smsRadio.setChecked(false);
                    // Nothing in this listener disables the button again, so it stays enabled once
                    // either radio has been checked.
                    views.continueButton.setEnabled(true);
                    return;
                }
                return;
            default:
                LoginOtpMethodFragment smsHost = this.fragment;
                int j = LoginOtpMethodFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smsHost, "this$0");
                OtpMethodBottomSheetBinding smsViews = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smsViews, "$this_run");
                if (z) {
                    // Overwrites the value set by the other branch, so verificationId always holds
                    // the most recently checked method.
                    smsHost.getViewModel().verificationId = "sms";
                    smsViews.whatsappRadio.setChecked(false);
                    smsViews.continueButton.setEnabled(true);
                    return;
                }
                return;
        }
    }
}
