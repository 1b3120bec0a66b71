/*
 * Interactor for the training media list screen. It passes the logger, API client and subscription
 * bag to BaseInteractor and keeps the injected settings repository in a private field. Its
 * contract declares no methods of its own.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import javax.inject.Inject;

public class TrainingMediaListInteractor extends BaseInteractor implements TrainingMediaListContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    public TrainingMediaListInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag
            , ISettingsRepository settingsRepository) {
        super(logger, api, subscriptionBag);
        repository = settingsRepository;
    }
}
