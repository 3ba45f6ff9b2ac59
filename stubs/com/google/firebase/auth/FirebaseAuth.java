// Stand-in for Firebase Auth: signs in with a phone credential, succeeding only when its code is
// the one PhoneAuthProvider kept for that verification id.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** Completes later on the main looper, so listeners run there like with the real SDK. */
    public Task<AuthResult> signInWithCredential(final PhoneAuthCredential credential) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String kept = PhoneAuthProvider.codeFor(credential.verificationId);
                if (kept != null && kept.equals(credential.smsCode)) {
                    source.setResult(new AuthResult() {
                    });
                } else {
                    source.setException(new FirebaseAuthInvalidCredentialsException(
                            "The sms verification code used to create the phone auth credential is invalid."));
                }
            }
        });
        return source.getTask();
    }
}
