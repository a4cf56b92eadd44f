// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth is not served); the code is
// made and checked by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    public static class ForceResendingToken {
    }

    /** Results of verifyPhoneNumber, delivered on the main thread. */
    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        options.firebaseAuth.sendCode(options);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }
}
