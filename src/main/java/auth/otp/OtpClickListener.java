/*
 * Click handler for the OTP screen. A mode number fixed at construction lets one class serve two
 * buttons. Mode 0 dismisses the fragment. Any other mode requests the code again, choosing the
 * view model call from the fragment's view type and OTP method.
 */
package auth.otp;

import android.view.View;

import com.garnevio.cashtree.common.enummodel.ViewTypeOtp;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OtpClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final EnterOtpFragment fragment;

    public OtpClickListener(EnterOtpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Mode 0 closes the dialog; any other mode requests the code again for the current flow.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    int i = EnterOtpFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dismiss();
                    return;
                }
            default:
                {
                    int i = EnterOtpFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ViewTypeOtp viewTypeOtp = fragment.viewType;
                    // Order matters here. A view type with ordinal 3 takes the membership request
                    // before the OTP method is checked, so it wins even when the method is
                    // "firebase".
                    if (viewTypeOtp != null && viewTypeOtp.ordinal() == 3) {
                        fragment.getViewModel().requestMembershipOtp();
                    } else if (Intrinsics.areEqual(fragment.otpMethod, "firebase")) {
                        fragment.getViewModel().requestFirebaseOtp();
                    } else if (viewTypeOtp != null && viewTypeOtp.ordinal() == 3) {
                        fragment.getViewModel().requestMembershipOtp();
                    } else if (viewTypeOtp != null && viewTypeOtp.ordinal() == 0) {
                        fragment.getViewModel().doLogin();
                    } else {
                        fragment.getViewModel().doRegister();
                    }
                    return;
                }
        }
    }
}
