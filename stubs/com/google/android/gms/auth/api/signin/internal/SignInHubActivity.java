package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stands in for Google Sign-In's screen (play-services-auth), a sign-in service that can't be had here: it signs in
 * with the first Google account on the device, as the account picker would with one account, and answers as
 * GoogleSignIn.getSignedInAccountFromIntent reads it; with no Google account the sign-in is cancelled.
 */
public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(accounts[0])));
        finish();
    }
}
