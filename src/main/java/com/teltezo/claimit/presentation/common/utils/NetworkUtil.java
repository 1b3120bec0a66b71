/*
 * Answers whether a network is available by passing either the app's context or a given context to
 * Utils.isInternetOn.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.content.Context;

import com.teltezo.claimit.presentation.App;

/**
 * Tells whether the device has a network connection.
 */
public class NetworkUtil {

    public boolean isNetworkConnected() {
        return isNetworkConnected(App.getAppContext());
    }

    public static boolean isNetworkConnected(Context context) {
        return Utils.isInternetOn(context);
    }
}
