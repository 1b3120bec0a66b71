/*
 * Fetches the available phone-call appointment slots for a claim, and reports whether the device
 * has a network connection. phoneScheduleData reads the stored access token and requests the
 * appointments on an IO thread. It unwraps the JSON response to its data array, passed on as a
 * string, and hands the result or the error to the caller's listener on the Android main thread.
 * The network helper and the settings repository are field-injected after construction, so both
 * methods rely on that injection having run first.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

class CallScheduleDateInteractor extends BaseInteractor implements CallScheduleDateContract.Interactor {

    @Inject
    NetworkUtil util;
    @Inject
    ISettingsRepository repository;

    @Inject
    public CallScheduleDateInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }

    @Override
    public void phoneScheduleData(int claimId, Listener<String> listener) {
        Token token = repository.getToken();

        claimITApi.getAvailableCallAppointment(String.valueOf(claimId),token.getAccessToken())
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        // optBoolean gives false when status is absent or not a boolean, so such
                        // responses fall through to the IllegalStateException below. For example,
                        // {"status":true,"data":[...]} passes the array on as a string, while
                        // {"status":false} becomes an error.
                        if (jsonObject.optBoolean("status")) {
                            return jsonObject.getJSONArray("data").toString();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Rethrown so that a malformed body also reaches the listener as an error
                        // instead of being swallowed here.
                        throw e;
                    }
                    // A status other than true reaches the listener as onError with this exception.
                    throw new IllegalStateException("Call appointment request returned a failure status");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public boolean isConnected() {
        return util.isNetworkConnected();
    }
}
