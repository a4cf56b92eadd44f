/*
 * Drives the OTP resend countdown through the view model's timerEvent. It ticks once per second
 * and sends each remaining time as an mm:ss string. When time runs out it sends the finish state.
 */
package auth.otp;

import android.os.CountDownTimer;

import com.garnevio.cashtree.data.model.CountDownState;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpViewModel;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class OtpCountDownTimer extends CountDownTimer {

    public final EnterOtpViewModel viewModel;

    public OtpCountDownTimer(EnterOtpViewModel enterOtpViewModel, long totalTime) {

        super(totalTime, 1000L);
        this.viewModel=enterOtpViewModel;
    }

    @Override
    public final void onFinish() {
        viewModel.timerEvent.setValue(CountDownState.onFinish.INSTANCE );
    }

    @Override
    public final void onTick(long j) {

        // Integer division drops the partial second. For example, j = 125400 gives 125 s, which is
        // 2 min 5 s, shown as "02:05". Minutes are not capped, so 6000 s shows as "100:00".
        int seconds = (int) (j / 1000);
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;

        String format = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(remainingSeconds)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        viewModel.timerEvent.setValue(new CountDownState.onTick(format));
    }
}
