// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth is not served).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    /** errorCode names the failure (ERROR_...), as the real SDK's does; message is shown to users. */
    public FirebaseAuthException(String errorCode, String message) {
        super(message);
    }
}
