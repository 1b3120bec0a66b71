/*
 * Sends a password change for the stored participant and keeps the cached user in step.
 * updatePassword reads the user and token from the settings repository and sends the request on
 * the io scheduler. When the JSON reply has a true "status", it saves the new password on that
 * user before the listener receives the raw response on the main thread. isStudyCoordinatorVisible
 * derives a visibility flag from the token's chat data.
 */
package com.teltezo.claimit.presentation.changepassword;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class ChangePasswordInteractor extends BaseInteractor implements ChangePasswordContract.Interactor {
    private final ISettingsRepository mRepository;

    @Inject
    public ChangePasswordInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag,
                                    ISettingsRepository mRepository) {
        super(logger, claimITApi, subscriptionBag);
        this.mRepository = mRepository;
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void updatePassword(String oldPassword, String password, String confirmPassword, Listener<String> listener) {

        // The same User instance read here is changed and written back inside doOnNext, so other
        // fields of the cached user are kept.
        User user = mRepository.getUser();
        Token token = mRepository.getToken();
        // The request carries the participant id, the old and new passwords and the access token.
        // confirmPassword is not part of it.
        Map<String, String> data = new HashMap<>();
        data.put("uuid", user.getParticipantID());
        data.put("old_password", oldPassword);
        data.put("new_password", password);
        data.put("access_token", token.getAccessToken());
        claimITApi.onChangePassword(data)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        user.setPassword(password);
                        mRepository.setUser(user);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);

    }

    @Override
    public boolean isStudyCoordinatorVisible() {
        // True when the token has no chat data. Otherwise it takes the chat's study coordinator
        // flag, so a null chat yields true.
        return mRepository.getToken().getChat() == null
                || mRepository.getToken().getChat().isStudyCoordinator();
    }
}
