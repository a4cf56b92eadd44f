/*
 * Handles the two OTP-method radio buttons of a bottom sheet: index 0 records "whatsapp" and any
 * other index records "sms" on the fragment's shared view model. A check also unchecks the other
 * radio and enables the continue button, so at most one method is selected.
 */
package app.register;

import android.widget.CompoundButton;

import app.ui.binding.OtpMethodBottomSheetBinding;

import com.garnevio.cashtree.ui.auth.register.RegisterOtpMethodFragment;
import com.garnevio.cashtree.ui.auth.register.RegisterViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OtpMethodCheckListener
    implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final RegisterOtpMethodFragment fragment;
    public final OtpMethodBottomSheetBinding binding;

    public OtpMethodCheckListener(
            RegisterOtpMethodFragment fragment, OtpMethodBottomSheetBinding binding, int i) {
        index = i;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (index) {
            case 0:
                int i = RegisterOtpMethodFragment.defaultValue;
                // These checks throw NullPointerException if the fragment or binding given to the
                // constructor was null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // Unchecks are ignored, so the setChecked(false) call on the other radio does not
                // set a method or change the button again.
                if (isChecked) {
                    fragment.getSharedViewModel().otpMethod = "whatsapp";
                    binding.smsRadio.setChecked(false);
                    binding.continueButton.setEnabled(true);
                }
                break;
            default:
                int i2 = RegisterOtpMethodFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                if (isChecked) {
                    fragment.getSharedViewModel().otpMethod = "sms";
                    binding.whatsappRadio.setChecked(false);
                    binding.continueButton.setEnabled(true);
                }
                break;
        }
    }
}
