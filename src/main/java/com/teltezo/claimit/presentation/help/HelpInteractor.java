/*
 * Interactor for the help screen; it passes the logger, API and subscription bag up to
 * BaseInteractor and adds no behaviour of its own.
 */
package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import javax.inject.Inject;

/**
 * The entry comes with the intent, so there is nothing to load.
 */
public class HelpInteractor extends BaseInteractor implements HelpContract.Interactor {

    /**
     * Of the four arguments, only the first three reach the superclass.
     */
    @Inject
    public HelpInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag,
                          ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
    }
}
