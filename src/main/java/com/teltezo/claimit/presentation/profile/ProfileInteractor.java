/*
 * Supplies the profile screen's data straight from the settings repository: the user, the token
 * and the stored participate PIN, which the contract exposes as the participant ID; the API and
 * subscription bag go only to the base class.
 */
package com.teltezo.claimit.presentation.profile;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;

import javax.inject.Inject;

public class ProfileInteractor extends BaseInteractor implements ProfileContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    public ProfileInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag,
                             ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public User getUser() {
        return repository.getUser();
    }

    @Override
    public Token getToken() {
        return repository.getToken();
    }

    @Override
    public String getParticipantID() {
        // The participant ID is whatever the repository holds as the participate PIN; nothing is
        // fetched from the API.
        return repository.getParticipatePin();
    }
}
