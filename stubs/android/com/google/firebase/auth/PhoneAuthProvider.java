// Local stand-in for firebase-auth's PhoneAuthProvider (the library is not served here).
// No SMS is sent: verifyPhoneNumber makes a verification id and a random 6-digit code, logs the
// code (tag "FirebaseAuthStandIn") as the SMS would bring it, keeps it (lastCodeFor(phone) lets a
// test read it) and calls onCodeSent on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.firebase.FirebaseException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {

    private static final String TAG = "FirebaseAuthStandIn";
    private static final SecureRandom random = new SecureRandom();

    // verification id -> code
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    // phone number -> last code sent to it
    private static final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    // phone number -> the last verification's callbacks handed its credential (see autoRetrieve)
    private static final Map<String, Runnable> retrievals = new ConcurrentHashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(verificationId, code);
        lastCodes.put(options.phoneNumber, code);
        Log.i(TAG, "SMS to " + options.phoneNumber + ": code " + code);
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        retrievals.put(options.phoneNumber, () -> callbacks.onVerificationCompleted(new PhoneAuthCredential(verificationId, code)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static String lastCodeFor(String phoneNumber) {
        return lastCodes.get(phoneNumber);
    }

    // The host's instant verification or SMS auto-retrieval: hands the last code sent to this phone,
    // as a credential, to that verification's onVerificationCompleted.
    public static void autoRetrieve(String phoneNumber) {
        retrievals.get(phoneNumber).run();
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
