/*
 * Wraps one system biometric prompt for an activity. from() stores the activity and the callback.
 * showBiometricPrompt builds the prompt texts and starts authentication.
 */
package com.teltezo.claimit.presentation.common.biometricauth;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.common.utils.Utils;

/**
 * Shows the system fingerprint prompt with a "use password" button; the outcome goes to the
 * given callback (the button arrives as ERROR_NEGATIVE_BUTTON).
 */
public class BiometricAuthHelper {
    private final FragmentActivity activity;
    private final BiometricPrompt.AuthenticationCallback callback;

    private BiometricAuthHelper(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static BiometricAuthHelper from(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) {
        return new BiometricAuthHelper(activity, callback);
    }

    public void showBiometricPrompt() {
        // Each text passes through Utils.getStringKeyValue with its resource string. A negative
        // button text is required here, because build() throws without it when device credentials
        // are not allowed.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(Utils.getStringKeyValue(activity, activity.getString(R.string.biometric_title)))
                .setSubtitle(Utils.getStringKeyValue(activity, activity.getString(R.string.biometric_subtitle)))
                .setNegativeButtonText(Utils.getStringKeyValue(activity, activity.getString(R.string.use_password)))
                .build();
        // A new BiometricPrompt is made on each call. The main executor runs the callback on the
        // main thread, so the callback can update views directly.
        new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(promptInfo);
    }
}
