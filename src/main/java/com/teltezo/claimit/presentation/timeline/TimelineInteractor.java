/*
 * Answers the timeline presenter's questions about stored trial, stage and task state, mostly by
 * reading the settings repository and returning the value unchanged. Task rows for the list come
 * from the local database, and only while the repository reports an active task. The Nina link is
 * requested from the API on an IO thread and saved to the repository when the response carries
 * one. It is read back later through getNinaLink.
 */
package com.teltezo.claimit.presentation.timeline;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

class TimelineInteractor extends BaseInteractor implements TimelineContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    TimelineInteractor(ILogger logger,
                       IClaimITApi claimITApi,
                       SubscriptionBag subscriptionBag,
                       ISettingsRepository repository) {
        // The base class keeps the API client that the Nina request later uses as claimITApi.
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public boolean getDocumentRedirectStatus() {
        return repository.isDocumentRedirect();
    }

    @Override
    public void getStageTasks(Listener<List<TaskTable>> listener) {
        // Both branches call the listener synchronously on the caller's thread, and the presenter
        // relies on this to fill its list before its mapping step returns.
        if (!repository.hasActiveTask()){
            listener.onNext(new ArrayList<>());
        } else {
            listener.onNext(DatabaseHelper.getNonCompletedTaskFromTaskTable());
        }
    }

    @Override
    public String getTrialCompletionMessage() {
        return repository.getTrialCompletionMessage();
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return repository.isAutoRefreshEnable();
    }

    @Override
    public int getTrialId() {
        Token token = repository.getToken();
        // Without a stored token the id is -1; otherwise the token's trial ID string is parsed as
        // a decimal int.
        if (token != null) {
            return Integer.parseInt(token.getTrialID());
        } else {
            return -1;
        }
    }

    @Override
    public CurrentTaskModel getCurrentTaskModel() {
        return repository.getCurrentTaskModel();
    }

    @Override
    public boolean isCompleteAllStage() {
        return repository.isAllStageCompleted();
    }

    @Override
    public boolean isTrialOnHold() {
        return repository.isTrialOnHold();
    }

    @Override
    public String getTrialOnHoldMsg() {
        return repository.getTrialOnHoldMessage();
    }

    @Override
    public String getStageName() {
        return repository.getActiveStageName();
    }

    @Override
    public List<TaskTable> getStageSectionList() {
        return repository.getTaskSectionStaticList();
    }


    @Override
    public void getNinaUrl(Listener<String> listener) {
        Token token = repository.getToken();
        // With no token no request is made, so the listener's onNext and onError never run.
        if (token == null) {
            return;
        }
        claimITApi.createNinaUser(token.getAccessToken())
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    JSONObject jsonObject = new JSONObject(s);
                    // The link is stored only when status is true and data has a link, and the raw
                    // response is passed on unchanged either way, so callers read the link from
                    // the repository. A body that is not JSON, or that has a true status but no
                    // data object, throws here and reaches the listener as an error.
                    if(jsonObject.optBoolean("status")){
                        if(jsonObject.getJSONObject("data").has("link")){
                            repository.saveNinaUrl(jsonObject.getJSONObject("data").getString("link"));
                        }
                    }
                    return s;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public String getNinaLink() {
        return repository.getNinaUrl();
    }


    @Override
    public void unsubscribe() {

    }
}
