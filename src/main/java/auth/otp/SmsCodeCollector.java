/*
 * Collects two flows for the OTP fragment, chosen by mode. Mode 0 takes entered codes and submits
 * them to the view model. For the view type with ordinal 3, the code is first combined with the
 * OTP prefix and stored in the fragment's phoneNumber. Other modes take SmsCodeEvent values and
 * pass their code to the view model's smsCodeEvent.
 */
package auth.otp;

import app.camera.CommonHelpers;

import app.unit.Unit;

import com.garnevio.cashtree.common.enummodel.ViewTypeOtp;
import com.garnevio.cashtree.data.model.OtpCode;
import com.garnevio.cashtree.data.model.event.SmsCodeEvent;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpFragment;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpViewModel;

import coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeCollector implements FlowCollector {

    public final int mode;
    public final EnterOtpFragment fragment;

    public SmsCodeCollector(EnterOtpFragment otpFragment, int mode) {
        this.mode = mode;
        this.fragment = otpFragment;
    }

    // Mode 0 receives the entered code; any other mode receives SMS code events.
    @Override
    public final Object emit(Object smCode, Continuation continuation) {
        switch (this.mode) {
            case 0:
                {
                    String smsCode = (String) smCode;
                    ViewTypeOtp viewTypeOtp = this.fragment.viewType;
                    if (viewTypeOtp != null && viewTypeOtp.ordinal() == 3) {
                        EnterOtpFragment otpFragment = this.fragment;
                        StringBuilder stringBuilder = new StringBuilder();
                        OtpCode otpCode = otpFragment.otpCode;
                        // appendAll receives the prefix, which is null when otpCode is null,
                        // followed by the code. The result replaces phoneNumber and is what gets
                        // submitted.
                        otpFragment.phoneNumber = CommonHelpers.appendAll(stringBuilder, otpCode != null ? otpCode.getOtpPrefix() : null, smsCode);
                        EnterOtpViewModel viewModel = this.fragment.getViewModel();
                        String number = this.fragment.phoneNumber;
                        viewModel.submitOtp(number);
                    } else {
                        EnterOtpViewModel viewModel2 = this.fragment.getViewModel();
                        // Other view types, including null, submit the code exactly as emitted.
                        viewModel2.submitOtp(smsCode);
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Values that are not SmsCodeEvent are ignored, and the emit still completes with
                // Unit.
                if (smCode instanceof SmsCodeEvent) {
                    int i = EnterOtpFragment.DEFAULT_VALUE;
                    EnterOtpViewModel viewModel = this.fragment.getViewModel();
                    String smsCode = ((SmsCodeEvent) smCode).getSmsCode();
                    // A null code from the event throws here, before anything reaches
                    // smsCodeEvent.
                    Intrinsics.checkNotNullParameter(smsCode, "smCode");
                    viewModel.smsCodeEvent.k(smsCode);
                }
                return Unit.INSTANCE;
        }
    }
}
