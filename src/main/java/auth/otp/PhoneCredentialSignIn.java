/*
 * Auth state listener that holds a phone credential and the OTP view model. On each notification
 * it signs in with that credential through the notifying FirebaseAuth. It routes the sign-in
 * result to a mode 0 OtpVerifyListener scoped to the view model's activity.
 */
package auth.otp;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCredentialSignIn implements FirebaseAuth.AuthStateListener {

    public final PhoneAuthCredential credential; public final EnterOtpViewModel viewModel;

    public PhoneCredentialSignIn(
            PhoneAuthCredential phoneAuthCredential,
            EnterOtpViewModel enterOtpViewModel ) {

        this.credential = phoneAuthCredential;
        this.viewModel = enterOtpViewModel;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth auth) {
        PhoneAuthCredential credential = this.credential;
        Intrinsics.checkNotNullParameter(credential, "$credential");
        EnterOtpViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(auth, "it");

        // A new sign-in starts on every auth state notification this listener receives, not only
        // the first.
        Task<AuthResult> signInWIthCredential = auth.signInWithCredential(credential);
        Activity activity = viewModel.activity;
        // The activity must be set before a notification arrives. Otherwise an
        // uninitialized-property exception is thrown after sign-in has already started, and no
        // completion listener is attached.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Binding the listener to the activity means the Tasks API drops it when the activity
        // stops, so a late result is not delivered.
        signInWIthCredential.addOnCompleteListener(activity, new OtpVerifyListener(viewModel, 0));
    }
}
