// Stand-in for Firebase Auth phone verification: no SMS is sent; a random 6-digit code is kept
// and logged, and onCodeSent is posted to the callbacks on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class PhoneAuthProvider {
    private static final Map<String, String> codes = new HashMap<>();
    private static int verificationCount;
    private static String lastVerificationId;
    private static String lastCode;
    private static String lastPhoneNumber;

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final String verificationId;
        final String code = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
        synchronized (PhoneAuthProvider.class) {
            verificationCount++;
            verificationId = "verification-" + verificationCount;
            codes.put(verificationId, code);
            lastVerificationId = verificationId;
            lastCode = code;
            lastPhoneNumber = options.phoneNumber;
        }
        Log.i("PhoneAuthProvider", "SMS code for " + options.phoneNumber + ": " + code);
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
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

    /** The code kept for a verification id, or null if no code was sent for it. */
    static synchronized String codeFor(String verificationId) {
        return codes.get(verificationId);
    }

    // Test accessors of the stand-in (not part of the real SDK).

    /** The code "sent" by the latest verifyPhoneNumber call, or null before any call. */
    public static synchronized String getLastCode() {
        return lastCode;
    }

    /** The verification id given to onCodeSent by the latest verifyPhoneNumber call. */
    public static synchronized String getLastVerificationId() {
        return lastVerificationId;
    }

    /** The phone number of the latest verifyPhoneNumber call. */
    public static synchronized String getLastPhoneNumber() {
        return lastPhoneNumber;
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
