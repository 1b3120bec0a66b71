/*
 * Supplies EIcDocumentMessageActivity with its ISettingsRepository. injectMembers sets the base
 * activity's repository through BaseActivity_MembersInjector, then sets this class's own
 * repository field, calling the provider once for each.
 */
package com.teltezo.claimit.presentation.dashboard;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EIcDocumentMessageActivity_MembersInjector
        implements MembersInjector<EIcDocumentMessageActivity> {
    private final Provider<ISettingsRepository> repositoryProvider;

    public EIcDocumentMessageActivity_MembersInjector(
            Provider<ISettingsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<EIcDocumentMessageActivity> create(
            Provider<ISettingsRepository> repositoryProvider) {
        return new EIcDocumentMessageActivity_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(EIcDocumentMessageActivity instance) {
        BaseActivity_MembersInjector.injectISettingsRepository(instance, repositoryProvider.get());
        // A second get call; whether both fields hold the same instance depends on the provider's
        // scope.
        instance.repository = repositoryProvider.get();
    }

    /**
     * Sets only the activity's own field, not the base class's one.
     */
    public static void injectRepository(
            EIcDocumentMessageActivity instance, ISettingsRepository repository) {
        instance.repository = repository;
    }
}
