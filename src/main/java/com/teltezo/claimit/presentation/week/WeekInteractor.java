/*
 * Reads, for the week strip, the stage details and the all-stages-completed flag from
 * ISettingsRepository; isTrialEnd returns that flag. The logger, API and subscription bag only go
 * to BaseInteractor.
 */
package com.teltezo.claimit.presentation.week;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;

import javax.inject.Inject;

/**
 * Reads the stored stage and the trial-end flag for the week strip.
 */
public class WeekInteractor extends BaseInteractor implements WeekContract.Interactor {

    private final ISettingsRepository repository;

    /**
     * Built by WeekInteractor_Factory, which passes the four dependencies in this order.
     */
    @Inject
    public WeekInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public CurrentTaskModel getStageDetails() {
        return repository.getCurrentTaskModel();
    }

    @Override
    public boolean isTrialEnd() {
        return repository.isAllStageCompleted();
    }
}
