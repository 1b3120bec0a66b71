/*
 * Supplies data to the presenter. getTask reads a stored task from the local database, and
 * isConnected asks NetworkUtil about the network. getAppointment fetches call appointment details
 * from the API using the stored access token, and delivers the result to a listener on the main
 * thread.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCallScheduleListInteractor extends BaseInteractor implements PhoneCallScheduleListContract.Interactor {
    /**
     * Field-injected alongside the constructor, so these fields are filled only after the
     * constructor has run.
     */
    @Inject
    NetworkUtil util;
    @Inject
    ISettingsRepository repository;

    @Inject
    public PhoneCallScheduleListInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }

    @Override
    public TaskTable getTask(long id) {
        // blockingGet blocks the calling thread until the database query produces the task.
        return DatabaseHelper.getStageTask(id).blockingGet();

    }

    @Override
    public boolean isConnected() {
        return util.isNetworkConnected();
    }

    @Override
    public void getAppointment(Listener<String> broker) {
        // The access token comes from the settings repository each time, so the request uses
        // whatever token is currently stored.
        Token token = repository.getToken();
        // The request runs on the io scheduler. observeOn then moves delivery to the Android main
        // thread, so the listener receives the result there.
        claimITApi.getCallAppointmentDetails(token.getAccessToken())
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optBoolean("status")) {
                            return jsonObject.getJSONArray("data").toString();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached when the status check fails or parsing throws JSONException.
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(broker);

    }
}
