/*
 * Serves the main screen's data from the settings repository and the config held by
 * DatabaseHelper, and performs logout through the API. The getters run on the calling thread, and
 * the help-desk ones block until the config has loaded. Logout is asynchronous: the request runs
 * on the io scheduler, local session flags are cleared there when the server reports success, and
 * the raw reply reaches the listener on the main thread.
 */
package com.teltezo.claimit.presentation.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class MainInteractor extends BaseInteractor implements MainContract.Interactor {

    private final ISettingsRepository repository;
    /**
     * Set after construction by field injection; isConnected needs it.
     */
    @Inject
    NetworkUtil util;

    private final IClaimITApi iClaimITApi;

    @Inject
    public MainInteractor(ILogger logger, IClaimITApi iClaimITApi, SubscriptionBag subscriptionBag, ISettingsRepository settingsRepository) {
        super(logger, iClaimITApi, subscriptionBag);
        this.repository = settingsRepository;
        this.iClaimITApi = iClaimITApi;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void logout(Listener<String> response) {
        // The stored token must be present, since its access token is read straight away.
        Token token = repository.getToken();
        Map<String, String> postParams = new HashMap<>();
        postParams.put("access_token", token.getAccessToken());
        iClaimITApi.logout(postParams)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optBoolean("status")) {
                        repository.setConsentGiven(false);
                        repository.setLoggedIn(false);
                        repository.setSessionTimeOut(false);
                        repository.saveTimeout(0L);
                    }
                    // The response text is passed on unchanged whether or not the flags were
                    // cleared.
                    return s;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    @Override
    public String getName() {
        return repository.getUser().getFirstName() + " " + repository.getUser().getLastName();
    }

    @Override
    public String getEmail() {
        return repository.getUser().getEmail();
    }

    @Override
    public String getStageName() {
        // Empty once every stage is complete; otherwise the active stage's name.
        return !isTrialEnd() ? repository.getActiveStageName() : "";
    }

    @Override
    public boolean isTrialEnd() {
        return repository.isAllStageCompleted();
    }

    @Override
    public boolean isHelpDeskAvailable() {
        // Help is available when the stored help text is non-empty.
        return !TextUtils.isEmpty(DatabaseHelper.getConfigModel().blockingGet().getHelp());
    }

    @Override
    public boolean disableHelpButton() {
        return repository.getToken().isDisableHelpButton();
    }

    @Override
    public List<HelpDeskModel> getHelpDeskItems() {
        String json = DatabaseHelper.getConfigModel().blockingGet().getHelp();
        // The help text is a JSON array of HelpDeskModel; the anonymous TypeToken subclass keeps
        // the generic element type for Gson.
        Type listType = new TypeToken<List<HelpDeskModel>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    @Override
    public int getTrialID() {
        int trialId = -1;
        Token token = repository.getToken();
        if (token != null)
            trialId = Integer.parseInt(token.getTrialID());
        return trialId;
    }

    @Override
    public Token getToken() {
        return repository.getToken();
    }

    @Override
    public boolean isConnected() {
        return util.isNetworkConnected();
    }
}
