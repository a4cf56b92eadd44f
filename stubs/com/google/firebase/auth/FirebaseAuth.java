// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served): one process-wide
// instance; phone sign-in checks the code this stand-in made in PhoneAuthProvider.verifyPhoneNumber
// (printed on the console, as no SMS is sent); only the members the app calls, and codeSentTo for the
// backend stand-in (as Firebase's server confirms a sign-in) and tests.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Called on the main thread once when added and then whenever the signed-in user changes. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private volatile boolean signedIn;
    private FirebaseUser currentUser;
    /** verificationId -> {phone number, code}. */
    private final Map<String, String[]> sentCodes = new LinkedHashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Forgets the signed-in user on this device. */
    public void signOut() {
        signedIn = false;
        setUser(null);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        main().post(() -> listener.onAuthStateChanged(this));
    }

    /** Succeeds when the credential holds the code made for its verification id. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String[] sent;
        synchronized (sentCodes) {
            sent = sentCodes.get(phone.verificationId);
        }
        if (sent == null || !sent[1].equals(phone.getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        FirebaseUser user = currentUser != null && sent[0].equals(currentUser.getPhoneNumber()) ? currentUser
                : new FirebaseUser(sent[0]);
        signedIn = true;
        setUser(user);
        return Tasks.forResult(() -> user);
    }

    private void setUser(FirebaseUser user) {
        if (user == currentUser) return;
        currentUser = user;
        for (AuthStateListener listener : listeners) main().post(() -> listener.onAuthStateChanged(this));
    }

    /** Results and listeners run on the main thread, as with the real SDK. */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** The code last sent to this phone number, as its SMS shows it (read by the backend stand-in and tests), or null. */
    public String codeSentTo(String phoneNumber) {
        String code = null;
        synchronized (sentCodes) {
            for (String[] sent : sentCodes.values()) if (sent[0].equals(phoneNumber)) code = sent[1];
        }
        return code;
    }

    /** PhoneAuthProvider.verifyPhoneNumber: makes a six-digit code and reports it sent, or the number invalid. */
    void sendCode(PhoneAuthOptions options) {
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber;
        if (phone == null || !phone.matches("\\+[0-9]{6,15}")) {
            main().post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = Long.toHexString(RANDOM.nextLong());
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (sentCodes) {
            sentCodes.put(verificationId, new String[]{phone, code});
        }
        System.out.println("FirebaseAuth stand-in: verification code for " + phone + ": " + code);
        main().post(() -> callbacks.onCodeSent(verificationId, new PhoneAuthProvider.ForceResendingToken()));
        main().postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }
}
