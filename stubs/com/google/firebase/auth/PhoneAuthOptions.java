// Stand-in for com.google.firebase.auth.PhoneAuthOptions (firebase-auth is not served).
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public final class PhoneAuthOptions {
    final FirebaseAuth firebaseAuth;
    final String phoneNumber;
    final long timeoutMillis;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder builder) {
        firebaseAuth = builder.firebaseAuth;
        phoneNumber = builder.phoneNumber;
        timeoutMillis = builder.timeoutMillis;
        callbacks = builder.callbacks;
    }

    public static Builder newBuilder(FirebaseAuth firebaseAuth) {
        return new Builder(firebaseAuth);
    }

    public static final class Builder {
        private final FirebaseAuth firebaseAuth;
        private String phoneNumber;
        private long timeoutMillis = 60000L;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        Builder(FirebaseAuth firebaseAuth) {
            this.firebaseAuth = firebaseAuth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        /** Kept for the real API's shape: results are posted to the main thread either way. */
        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** A resend makes a new code, as a first request does. */
        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            return this;
        }

        /**
         * This stub builds without any checks, while the real build() rejects options whose
         * callbacks were never set.
         */
        public PhoneAuthOptions build() {
            return new PhoneAuthOptions(this);
        }
    }
}
