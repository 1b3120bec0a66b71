/*
 * Builds non-cancelable AlertDialogs on an Activity with one or two buttons; the styled-text
 * variant reuses the single-button path.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's alert dialogs. The dialogs are returned unshown; callers call show().
 */
public final class AlertDialogUtils {

    /**
     * The class has only static helpers, and the private constructor stops anyone from creating an
     * instance.
     */
    private AlertDialogUtils() {
    }

    public static AlertDialog showSingleButtonAlertDialog(Activity activity, String positiveButtonText, String title,
                                                          CharSequence message, DialogInterface.OnClickListener onPositive) {
        // Because setCancelable(false) is set, a back press or a tap outside does not dismiss the
        // dialog, so the button is the only way to close it.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButtonText, onPositive)
                .create();
    }

    public static AlertDialog showSingleButtonAlertDialogHTML(Activity activity, String positiveButtonText, String title,
                                                              Spanned message, DialogInterface.OnClickListener onPositive) {
        // Spanned is a CharSequence, so the styled text is forwarded unchanged and keeps its
        // spans; only the parameter type differs from the plain variant.
        return showSingleButtonAlertDialog(activity, positiveButtonText, title, message, onPositive);
    }

    public static AlertDialog showMultiButtonAlertDialog(Activity activity, String positiveButtonText, String negativeButtonText,
                                                         String title, String message,
                                                         DialogInterface.OnClickListener onPositive,
                                                         DialogInterface.OnClickListener onNegative) {
        // Here the message is a String, so this variant carries no styled text, and each of the
        // two buttons gets its own listener.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButtonText, onPositive)
                .setNegativeButton(negativeButtonText, onNegative)
                .create();
    }
}
