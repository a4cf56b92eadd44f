// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served): the user a phone
// sign-in made.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** Refreshes the user's data: this stand-in holds it all locally, so it completes at once. */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
