// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served): one process-wide
// instance whose sign-in state is a flag; only the members the app calls.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile boolean signedIn;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Forgets the signed-in user on this device. */
    public void signOut() {
        signedIn = false;
    }
}
