/*
 * Sends the participant's chosen call slot to the server and reports network state.
 * scheduleCallAppointment packs the stored access token, date, call number, appointment id, meta
 * call id and an empty reason into one JSON string. It posts that string on an I/O thread and
 * delivers the result to the listener on the main thread. repository and util are field-injected,
 * so they can be used only after construction.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import android.app.Activity;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

class CallScheduleTimeInteractor
        extends BaseInteractor
        implements CallScheduleTimeContract.Interactor {

    @Inject
    ISettingsRepository repository;
    @Inject
    NetworkUtil util;

    @Inject
    public CallScheduleTimeInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag, IClaimITApi claimApi) {
        super(logger, api, subscriptionBag);
    }

    @Override
    public void scheduleCallAppointment(Activity activity, long id, int callNumber, String date, String metaCallId, int appointmentId, Listener<String> listener) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("access_token", repository.getToken().getAccessToken());
            parameters.put("date", date);
            parameters.put("call_no", callNumber);
            parameters.put("appointment_id", appointmentId);
            parameters.put("meta_call_id", metaCallId);
            parameters.put("reason", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // claimITApi is the API field inherited from BaseInteractor.
        claimITApi.rescheduleCurrentCallByParticipant(parameters.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public boolean isConnected() {
        return util.isNetworkConnected();
    }

}
