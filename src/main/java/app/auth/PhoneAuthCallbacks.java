/*
 * Receives phone-number verification events from the Firebase PhoneAuthProvider and forwards each
 * one to the view model it was built with. The branch is picked by kind. Every branch of every
 * method rejects a null argument, casts model to the matching view model, updates that model's OTP
 * fields or events and calls onProgress(false), so the loading state clears on every outcome. kind
 * and the model type must agree: each branch casts without checking, and a mismatch throws
 * ClassCastException when the first event arrives. The PIN-change branches never touch
 * OTPRequestState.
 */
package app.auth;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.garnevio.cashtree.common.enummodel.OTPRequestState;
import com.garnevio.cashtree.data.model.event.SmsCodeEvent;
import com.garnevio.cashtree.helper.RxBus;
import com.garnevio.cashtree.ui.auth.login.LoginViewModel;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpViewModel;
import com.garnevio.cashtree.ui.auth.pin.ChangePinViewModel;
import com.garnevio.cashtree.ui.auth.register.RegisterViewModel;
import com.garnevio.cashtree.ui.base.BaseViewModel;


import kotlin.Pair;

import kotlinx.coroutines.flow.MutableSharedFlow;

import logging.Logger2;

public final class PhoneAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    // 0: login, 1: OTP entry, 2: PIN change, otherwise register.
    public final int kind;
    /**
     * Cast in each callback to LoginViewModel, EnterOtpViewModel, ChangePinViewModel or
     * RegisterViewModel according to kind.
     */
    public final BaseViewModel model;

    /**
     * Any kind other than 0, 1 or 2, including negative values and values above 2, selects the
     * register branch.
     */
    public PhoneAuthCallbacks(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.model = baseViewModel;
    }

    /**
     * Fires when the provider stops waiting to read the SMS code automatically. Login, OTP entry
     * and register mark their request FAILED; PIN change only clears progress.
     */
    @Override
    public final void onCodeAutoRetrievalTimeOut(String s) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "message");
                LoginViewModel loginViewModel = (LoginViewModel) this.model;
                // Only the OTP-entry branch adds the message s to its log line; the other branches
                // log fixed text.
                Logger2.log(2, loginViewModel.getTag(), "onCodeAutoRetrievalTimeOut: ");
                loginViewModel.onProgress(false);
                loginViewModel.otpRequestState = OTPRequestState.FAILED;
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "message");
                EnterOtpViewModel enterOtpViewModel = (EnterOtpViewModel) this.model;
                Logger2.log(5, enterOtpViewModel.getTag(), "onCodeAutoRetrievalTimeOut: " + s);
                // EnterOtpViewModel keeps its state in requestState rather than otpRequestState,
                // and sets it before clearing progress.
                enterOtpViewModel.requestState = OTPRequestState.FAILED;
                enterOtpViewModel.onProgress(false);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "message");
                ChangePinViewModel changePinViewModel = (ChangePinViewModel) this.model;
                Logger2.log(2, changePinViewModel.getTag(), "onCodeAutoRetrievalTimeOut: ");
                changePinViewModel.onProgress(false);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "message");
                RegisterViewModel registerViewModel = (RegisterViewModel) this.model;
                Logger2.log(2, registerViewModel.getTag(), "onCodeAutoRetrievalTimeOut: ");
                registerViewModel.onProgress(false);
                registerViewModel.otpRequestState = OTPRequestState.FAILED;
                return;
        }
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verificationId, "verificationId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
                LoginViewModel loginViewModel = (LoginViewModel) this.model;
                Logger2.log(3, loginViewModel.getTag(), "onCodeSent");
                // Login keeps the id in sentVerificationId, while the OTP-entry and register
                // models use a field named verificationId.
                loginViewModel.sentVerificationId = verificationId;
                loginViewModel.resendToken = token;
                // The Pair is published before onProgress(false), the same order the register
                // branch uses.
                loginViewModel.successEvent.setValue(new Pair(verificationId, token));
                loginViewModel.onProgress(false);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verificationId, "verificationId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
                EnterOtpViewModel enterOtpViewModel = (EnterOtpViewModel) this.model;
                // OTP entry emits no event, only a state change.
                enterOtpViewModel.verificationId = verificationId;
                enterOtpViewModel.resendingToken = token;
                // SENDED records that a code went out; onCodeSent in the login branch sets no
                // request state at all.
                enterOtpViewModel.requestState = OTPRequestState.SENDED;
                enterOtpViewModel.onProgress(false);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verificationId, "verificationId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
                ChangePinViewModel changePinViewModel = (ChangePinViewModel) this.model;
                Logger2.log(3, changePinViewModel.getTag(), "onCodeSent: ");
                // The PIN-change screen gets the id and token as a Pair through getErrorEvent(),
                // and the model stores neither value.
                changePinViewModel.getErrorEvent().setValue(new Pair(verificationId, token));
                changePinViewModel.onProgress(false);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verificationId, "verificationId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
                RegisterViewModel registerViewModel = (RegisterViewModel) this.model;
                Logger2.log(3, registerViewModel.getTag(), "onCodeSent: ");
                registerViewModel.verificationId = verificationId;
                registerViewModel.resendToken = token;
                registerViewModel.successEvent.setValue(new Pair(verificationId, token));
                registerViewModel.onProgress(false);
                // Register sets SENDED after clearing progress, while OTP entry sets it before;
                // both end in the same state.
                registerViewModel.otpRequestState = OTPRequestState.SENDED;
                return;
        }
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneAuthCredential, "aut");
                LoginViewModel loginViewModel = (LoginViewModel) this.model;
                Logger2.log(3, loginViewModel.getTag(), "onVerificationCompleted: ");
                MutableSharedFlow loginEvents = RxBus.events;
                String smsCode = phoneAuthCredential.getSmsCode();
                // A null SMS code becomes an empty string, so subscribers always receive an
                // SmsCodeEvent with a non-null code.
                if (smsCode == null) {
                    smsCode = "";
                }
                RxBus.sendEvent(new SmsCodeEvent(smsCode));
                // Login marks COMPLETED only after the code event has been sent.
                loginViewModel.otpRequestState = OTPRequestState.COMPLETED;
                loginViewModel.onProgress(false);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneAuthCredential, "aut");
                String otpCode = phoneAuthCredential.getSmsCode();
                boolean hasCode = true;
                // Example: a credential carrying "123456" posts that string to resendEvent and
                // stores it in statusMessage. A null or empty code skips both steps.
                if (otpCode == null || otpCode.length() <= 0) {
                    hasCode = false;
                }
                if (hasCode) {
                    EnterOtpViewModel enterOtpViewModel = (EnterOtpViewModel) this.model;
                    enterOtpViewModel.resendEvent.postValue(otpCode);
                    // otpCode is non-null here, so String.valueOf yields the code itself, never
                    // the text "null".
                    enterOtpViewModel.statusMessage = String.valueOf(otpCode);
                }
                // Runs whether or not a code was present, so the request is COMPLETED even for a
                // credential with no SMS code.
                EnterOtpViewModel otpViewModel = (EnterOtpViewModel) this.model;
                otpViewModel.requestState = OTPRequestState.COMPLETED;
                otpViewModel.onProgress(false);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneAuthCredential, "aut");
                ChangePinViewModel changePinViewModel = (ChangePinViewModel) this.model;
                Logger2.log(3, changePinViewModel.getTag(), "onVerificationCompleted: ");
                MutableSharedFlow pinEvents = RxBus.events;
                String pinSmsCode = phoneAuthCredential.getSmsCode();
                if (pinSmsCode == null) {
                    pinSmsCode = "";
                }
                // PIN change broadcasts the code like login does but records no request state
                // afterwards.
                RxBus.sendEvent(new SmsCodeEvent(pinSmsCode));
                changePinViewModel.onProgress(false);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneAuthCredential, "aut");
                RegisterViewModel registerViewModel = (RegisterViewModel) this.model;
                Logger2.log(3, registerViewModel.getTag(), "onVerificationCompleted: ");
                MutableSharedFlow registerEvents = RxBus.events;
                String registerSmsCode = phoneAuthCredential.getSmsCode();
                if (registerSmsCode == null) {
                    registerSmsCode = "";
                }
                // Register sends the event before clearing progress and marking COMPLETED.
                RxBus.sendEvent(new SmsCodeEvent(registerSmsCode));
                registerViewModel.onProgress(false);
                registerViewModel.otpRequestState = OTPRequestState.COMPLETED;
                return;
        }
    }

    @Override
    public final void onVerificationFailed(FirebaseException firebaseException) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseException, "ex");
                LoginViewModel loginViewModel = (LoginViewModel) this.model;
                // getLocalizedMessage() can return null, in which case the log reads
                // "onVerificationFailed: null" and null itself is posted.
                Logger2.log(5, loginViewModel.getTag(), "onVerificationFailed: " + firebaseException.getLocalizedMessage());
                loginViewModel.otpRequestEvent.postValue(firebaseException.getLocalizedMessage());
                // Login marks FAILED after posting the message but before clearing progress.
                loginViewModel.otpRequestState = OTPRequestState.FAILED;
                loginViewModel.onProgress(false);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseException, "ex");
                EnterOtpViewModel enterOtpViewModel = (EnterOtpViewModel) this.model;
                Logger2.log(5, enterOtpViewModel.getTag(), "onVerificationFailed: " + firebaseException.getLocalizedMessage());
                // OTP entry delivers the failure text through navigationEvent.
                enterOtpViewModel.navigationEvent.postValue(firebaseException.getLocalizedMessage());
                enterOtpViewModel.requestState = OTPRequestState.FAILED;
                enterOtpViewModel.onProgress(false);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseException, "ex");
                ChangePinViewModel changePinViewModel = (ChangePinViewModel) this.model;
                Logger2.log(5, changePinViewModel.getTag(), "onVerificationFailed: " + firebaseException.getLocalizedMessage());
                // PIN change posts the message through getProgressEvent() and, as in its other
                // branches, sets no request state.
                changePinViewModel.getProgressEvent().postValue(firebaseException.getLocalizedMessage());
                changePinViewModel.onProgress(false);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseException, "ex");
                RegisterViewModel registerViewModel = (RegisterViewModel) this.model;
                Logger2.log(5, registerViewModel.getTag(), "onVerificationFailed: " + firebaseException.getLocalizedMessage());
                // Register posts to errorMessage, clears progress, then marks FAILED.
                registerViewModel.errorMessage.postValue(firebaseException.getLocalizedMessage());
                registerViewModel.onProgress(false);
                registerViewModel.otpRequestState = OTPRequestState.FAILED;
                return;
        }
    }
}
