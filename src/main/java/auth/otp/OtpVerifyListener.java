/*
 * Handles the two task results in phone OTP sign-in, chosen by mode. Mode 0 receives the
 * credential sign-in task. On success it reloads the signed-in user and attaches a mode 1 listener
 * to that reload. On failure it stops progress and sets an error message. Mode 1 stops progress,
 * then logs in, registers or posts a logout event, depending on the view model's verification
 * type.
 */
package auth.otp;

import app.camera.CommonHelpers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp;
import com.garnevio.cashtree.data.model.Empty;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpViewModel;


import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class OtpVerifyListener implements OnCompleteListener {

    public final int mode;

    public final EnterOtpViewModel viewModel;

    public OtpVerifyListener(EnterOtpViewModel enterOtpViewModel, int i) {
        this.mode = i;
        this.viewModel = enterOtpViewModel;
    }

    // Mode 0 handles the credential sign-in result; any other mode handles the follow-up user task.
    @Override
    public final void onComplete(Task task) {

        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {

                    try {

                        // A failure here lands in the catch below, which reports the message and
                        // stops progress.
                        FirebaseUser user = ((AuthResult) task.getResult()).getUser();

                        if (user != null) {
                            // The follow-up listener is attached only when the result has a user
                            // and reload returns a task. With a null user, nothing further happens
                            // in this branch.
                            Task verifyToken = user.reload();

                            if (verifyToken != null) {
                                verifyToken.addOnCompleteListener(new OtpVerifyListener(this.viewModel, 1));
                            }
                        }
                    } catch (Exception e) {
                        this.viewModel.errorEvent.setValue(e.getMessage());
                        this.viewModel.onProgress(false);
                        Logger2.log(5, this.viewModel.getTag(), CommonHelpers.appendExceptionMessage(e, new StringBuilder("Error Exception: ")));
                    }
                } else {
                    this.viewModel.onProgress(false);

                    // Invalid credentials get a fixed message. Other failures use the exception's
                    // localized message. With no exception, StringBuilder appends the text "null",
                    // and that becomes the error.
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        this.viewModel.errorEvent.setValue("The verification code entered was invalid");
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        Throwable exception = task.getException();
                        stringBuilder.append(exception != null ? exception.getLocalizedMessage() : null);
                        String errorMessage = String.valueOf(stringBuilder.toString());
                        Logger2.log(5, this.viewModel.getTag(), "errorMessage: " + errorMessage);
                        this.viewModel.errorEvent.setValue(errorMessage);
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");

                // This runs whether or not the reload task succeeded, because the task result is
                // never checked.
                this.viewModel.onProgress(false);
                ViewTypeOtp viewTypeOtp = this.viewModel.verificationType;
                // Ordinal 0 continues with login and ordinal 1 with registration. A null or any
                // other verification type posts a logout event instead.
                if (viewTypeOtp != null && viewTypeOtp.ordinal() == 0) {
                    this.viewModel.doLogin();
                } else if (viewTypeOtp != null && viewTypeOtp.ordinal() == 1) {
                    this.viewModel.doRegister();
                } else {
                    this.viewModel.logoutEvent.postValue(Empty.INSTANCE);
                }
                return;
        }
    }
}
