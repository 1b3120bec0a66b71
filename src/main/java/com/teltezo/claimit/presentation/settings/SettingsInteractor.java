/*
 * Reads and saves the fingerprint sign-in flag by passing both calls straight to the settings
 * repository; the logger, API and subscription bag go only to the base class.
 */
package com.teltezo.claimit.presentation.settings;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import javax.inject.Inject;

public class SettingsInteractor extends BaseInteractor implements SettingsContract.Interactor {

    /**
     * No flag is cached here; each read asks the repository again.
     */
    private final ISettingsRepository repository;

    @Inject
    public SettingsInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag,
                              ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public boolean isFingerPrintLoginEnable() {
        return repository.isFingerPrintLoginEnable();
    }

    @Override
    public void saveFingerPrintLogin(boolean enabled) {
        repository.saveFingerPrintLogin(enabled);
    }
}
