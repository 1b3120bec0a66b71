/*
 * Sends a forgot-password request for an email address and reports the outcome to a Listener. Each
 * request is tracked in the shared subscription bag, and unsubscribe clears that bag.
 */
package com.teltezo.claimit.presentation.password_reset;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

class PasswordResetInteractor extends BaseInteractor implements PasswordResetContract.Interactor {

    @Inject
    public PasswordResetInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }

    @Override
    public void onForgetPassword(String email, Listener<String> listener) {
        Map<String, Object> body = new HashMap<>();
        // The request body is a map holding only the address, under the key "email".
        body.put("email", email);
        // The request runs on an IO thread and the listener is called on the Android main thread.
        // subscribeWith returns the listener itself, and that listener is what the bag stores.
        subscriptionBag.add(claimITApi.onForgetPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener));
    }

    @Override
    public void unsubscribe() {
        // This clears the same bag that onForgetPassword adds to, so every request still tracked
        // there is dropped together.
        subscriptionBag.clear();
    }
}
