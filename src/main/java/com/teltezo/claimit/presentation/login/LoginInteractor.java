/*
 * Implements the login interactor over the settings repository, a local config database and the
 * ClaimIT API. Most methods read or write stored values and return at once. loginUser adds the
 * stored participant ID and calls the inherited three-argument version. checkVersion sends a
 * network request whose answer arrives on the main thread. getHelpDeskModel blocks the calling
 * thread on a database read and then parses a JSON list.
 */
package com.teltezo.claimit.presentation.login;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sign-in with the stored participant ID goes through the same set-password request as the
 * first-time activation, so this interactor builds on LoginPassCodeInteractor.
 */
public class LoginInteractor extends LoginPassCodeInteractor implements LoginContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    public LoginInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag,
                           IAssetsRepository assetsRepository, ISettingsRepository repository,
                           NetworkUtil networkUtil) {
        super(logger, api, subscriptionBag, repository, assetsRepository);
        this.repository = repository;
    }

    @Override
    public void loginUser(String password, Listener<Response<Token>> listener) {
        // The participant ID is read from storage, so this sign-in depends on activation having
        // saved it.
        loginUser(repository.getParticipatePin(), password, listener);
    }

    @Override
    public boolean isUserFirstTime() {
        return repository.isUserFirstTime();
    }

    @Override
    public boolean isUserLoggedIn() {
        return repository.isLoggedIn();
    }

    @Override
    public Token getToken() {
        return repository.getToken();
    }

    @Override
    public long getTimeout() {
        return repository.getTimeout();
    }

    @Override
    public long getTimeoutOffset() {
        return repository.getTimeoutOffset();
    }

    @Override
    public boolean isSessionTimeOut() {
        return repository.isSessionTimeOut();
    }

    @Override
    public void logout() {
        // The same flags a server-side logout clears.
        repository.setConsentGiven(false);
        repository.setLoggedIn(false);
        repository.setSessionTimeOut(false);
        repository.saveTimeout(0L);
    }

    @Override
    public String getParticipantID() {
        return repository.getParticipatePin();
    }

    @Override
    public boolean isEnableFingerPrintAuth() {
        return repository.isFingerPrintLoginEnable();
    }

    @Override
    public User getUser() {
        return repository.getUser();
    }

    @Override
    public HelpDeskModel getHelpDeskModel(String key) {
        // blockingGet waits for the database read; an error in that read is thrown here instead of
        // producing null.
        ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();
        // The help column holds a JSON array of help-desk entries; for a null or empty string,
        // Gson returns null, and the check below treats that as no match.
        List<HelpDeskModel> items = new Gson().fromJson(configModel.getHelp(), new TypeToken<List<HelpDeskModel>>() {
        }.getType());
        if (items != null) {
            for (HelpDeskModel item : items) {
                // IDs are compared as text, so key "3" matches an entry whose ID is 3; a null key
                // never matches.
                if (String.valueOf(item.getHelpDeskID()).equals(key))
                    return item;
            }
        }
        return null;
    }

    @Override
    public void checkVersion(Listener<String> listener) {
        Map<String, Object> map = new HashMap<>();
        // Needs a stored token, whose access token is sent along with the fixed device type.
        map.put("access_token", repository.getToken().getAccessToken());
        map.put("device_type", "android");
        // The request runs on the IO scheduler and the listener is called on the main thread, so
        // the listener may touch views.
        claimITApi.getAppVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
