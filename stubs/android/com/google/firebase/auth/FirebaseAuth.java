// Local stand-in for firebase-auth's FirebaseAuth (the library is not served here).
// No sign-in service: a phone credential succeeds only when its code is the one
// PhoneAuthProvider made for that verification id; otherwise the task fails with
// FirebaseAuthInvalidCredentialsException.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String code = PhoneAuthProvider.codes.get(credential.verificationId);
        if (code != null && code.equals(credential.smsCode)) {
            return Tasks.forResult(new AuthResult() {});
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
    }
}
