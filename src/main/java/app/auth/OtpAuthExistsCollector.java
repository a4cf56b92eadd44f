/*
 * Reacts to the result of an account-existence check for either the login or the registration
 * screen, chosen by kind: 0 drives a LoginViewModel and any other value drives a
 * RegisterViewModel. emit passes each collected AuthExistsModel to onAuthExistsResult. That method
 * decides whether to start a new phone verification or reuse the last one, then updates the view
 * model's events, progress flag and stored phone number. The view model must match kind, because
 * each branch casts it to its concrete type and a mismatch throws ClassCastException.
 */
package app.auth;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.garnevio.cashtree.common.enummodel.OTPRequestState;
import com.garnevio.cashtree.data.model.AuthExistsModel;
import com.garnevio.cashtree.ui.auth.login.LoginViewModel;
import com.garnevio.cashtree.ui.auth.register.RegisterViewModel;
import com.garnevio.cashtree.ui.base.BaseViewModel;

import app.prefs.SessionPreferences;
import app.register.OtpRequestStateMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.TimeUnit;

public final class OtpAuthExistsCollector implements FlowCollector {
    /**
     * Selects the branch: 0 for login, anything else for registration.
     */
    public final int kind;
    public final BaseViewModel viewModel;
    public final Activity activity;
    public final String phoneNumber;

    public OtpAuthExistsCollector(BaseViewModel viewModel, Activity activity, String phoneNumber, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns Unit on every path. A null model counts as a failed check. The success path is taken
     * only when getStatus() equals Boolean.TRUE, so a null or false status falls through to the
     * failure branch.
     */
    public final Object onAuthExistsResult(AuthExistsModel authExistsModel) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        String str = this.phoneNumber;
        Activity activity = this.activity;
        BaseViewModel baseViewModel = this.viewModel;
        switch (i) {
            case 0:
                if (authExistsModel == null ? false : Intrinsics.areEqual(authExistsModel.getStatus(), Boolean.TRUE)) {
                    // Only an otpMethod equal to "firebase" goes through Firebase phone
                    // verification; any other value, including null, skips it.
                    if (Intrinsics.areEqual(authExistsModel.getOtpMethod(), "firebase")) {
                        LoginViewModel loginViewModel = (LoginViewModel) baseViewModel;
                        loginViewModel.onProgress(true);
                        OTPRequestState otpRequestState = loginViewModel.otpRequestState;
                        // Looks up the current OTP request state in the switch map. Only a mapped
                        // value of 1 reuses the earlier verification; every other state starts a
                        // new one.
                        int mappedState = OtpRequestStateMapping.OTP_REQUEST_STATE_SWITCH_MAP[otpRequestState.ordinal()];
                        if (mappedState != 1) {
                            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                            PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(firebaseAuth);
                            builder.setActivity(activity);
                            builder.setPhoneNumber(str);
                            // Firebase stops waiting for automatic code retrieval after 60
                            // seconds. verifyPhoneNumber returns at once and reports through the
                            // callbacks, so the state below is already PENDING before any callback
                            // runs.
                            builder.setTimeout(60L, TimeUnit.SECONDS);
                            builder.setCallbacks(new PhoneAuthCallbacks(loginViewModel, 0));
                            PhoneAuthProvider.verifyPhoneNumber(builder.build());
                            loginViewModel.otpRequestState = OTPRequestState.PENDING;
                        } else {
                            loginViewModel.onProgress(false);
                            // Re-emits the stored verification id and resend token as a pair
                            // instead of requesting a new code. Progress is turned off because no
                            // request follows.
                            loginViewModel.successEvent.setValue(new Pair(loginViewModel.sentVerificationId, loginViewModel.resendToken));
                            loginViewModel.otpRequestState = OTPRequestState.SENDED;
                        }
                    } else {
                        LoginViewModel loginViewModel2 = (LoginViewModel) baseViewModel;
                        // Without Firebase, the value held in verificationId is posted to the
                        // toast event and progress stops.
                        loginViewModel2.toastEvent.postValue(loginViewModel2.verificationId);
                        loginViewModel2.onProgress(false);
                    }
                    // Reached after both OTP paths on success, so the phone number is saved even
                    // while a Firebase request is still pending.
                    LoginViewModel loginViewModel3 = (LoginViewModel) baseViewModel;
                    ((SessionPreferences) loginViewModel3.getTracker()).setPhoneNumber(str);
                    loginViewModel3.errorMessage.setValue(Boolean.TRUE);
                    return unit;
                }
                // Failure path for login: a null model or a non-TRUE status sets errorMessage to
                // FALSE and hides progress, leaving the OTP state unchanged.
                LoginViewModel loginViewModel4 = (LoginViewModel) baseViewModel;
                loginViewModel4.errorMessage.setValue(Boolean.FALSE);
                loginViewModel4.onProgress(false);
                return unit;
            default:
                // Registration mirrors the login flow using RegisterViewModel and its own switch
                // map. It differs in passing 3 instead of 0 to PhoneAuthCallbacks, in recording a
                // verification method, and in reporting results through inputValidation.
                if (authExistsModel == null ? false : Intrinsics.areEqual(authExistsModel.getStatus(), Boolean.TRUE)) {
                    if (Intrinsics.areEqual(authExistsModel.getOtpMethod(), "firebase")) {
                        RegisterViewModel registerViewModel = (RegisterViewModel) baseViewModel;
                        registerViewModel.onProgress(true);
                        OTPRequestState otpRequestState2 = registerViewModel.otpRequestState;
                        int mappedState2 = OtpRequestStateMap.$SwitchMap$com$garnevio$cashtree$common$enummodel$OTPRequestState[otpRequestState2.ordinal()];
                        if (mappedState2 != 1) {
                            FirebaseAuth firebaseAuth2 = FirebaseAuth.getInstance();
                            PhoneAuthOptions.Builder builder2 = PhoneAuthOptions.newBuilder(firebaseAuth2);
                            builder2.setActivity(activity);
                            builder2.setPhoneNumber(str);
                            builder2.setTimeout(60L, TimeUnit.SECONDS);
                            builder2.setCallbacks(new PhoneAuthCallbacks(registerViewModel, 3));
                            PhoneAuthProvider.verifyPhoneNumber(builder2.build());
                            registerViewModel.otpRequestState = OTPRequestState.PENDING;
                        } else {
                            registerViewModel.onProgress(false);
                            registerViewModel.successEvent.setValue(new Pair(registerViewModel.verificationId, registerViewModel.resendToken));
                            registerViewModel.otpRequestState = OTPRequestState.SENDED;
                        }
                    } else {
                        RegisterViewModel registerViewModel2 = (RegisterViewModel) baseViewModel;
                        // Registration without Firebase records "sms" as the verification method.
                        registerViewModel2.verificationMethod.postValue("sms");
                        registerViewModel2.onProgress(false);
                    }
                    RegisterViewModel registerViewModel3 = (RegisterViewModel) baseViewModel;
                    ((SessionPreferences) registerViewModel3.getResourceManager()).setPhoneNumber(str);
                    // A null server message becomes an empty string, so inputValidation receives
                    // (TRUE, text) with non-null text.
                    String successMessage = authExistsModel.getMessage();
                    registerViewModel3.inputValidation.setValue(new Pair(Boolean.TRUE, successMessage != null ? successMessage : ""));
                    return unit;
                }
                RegisterViewModel registerViewModel4 = (RegisterViewModel) baseViewModel;
                Boolean bool2 = Boolean.FALSE;
                // The message is read only when a model exists. With a null model or a null
                // message the pair becomes (FALSE, "").
                String message = null;
                if (authExistsModel != null) {
                    message = authExistsModel.getMessage();
                }
                registerViewModel4.inputValidation.setValue(new Pair(bool2, message != null ? message : ""));
                registerViewModel4.onProgress(false);
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both cases make the same call, so kind does not change emit itself. The value must be an
        // AuthExistsModel or the cast throws. The continuation is unused and Unit is returned
        // directly, so collection never suspends here.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                onAuthExistsResult((AuthExistsModel) value);
                return unit;
            default:
                onAuthExistsResult((AuthExistsModel) value);
                return unit;
        }
    }
}
