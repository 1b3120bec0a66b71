/*
 * Fills a PhoneCallScheduleListActivity's injected fields for Dagger. injectMembers first sets the
 * base activity's settings repository through BaseActivity_MembersInjector, then sets the
 * presenter. Each call to injectMembers asks both providers for a value, so the component's
 * scoping decides whether instances are shared.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCallScheduleListActivity_MembersInjector implements MembersInjector<PhoneCallScheduleListActivity> {
    private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

    private final Provider<PhoneCallScheduleListContract.Presenter> presenterProvider;

    public PhoneCallScheduleListActivity_MembersInjector(Provider<ISettingsRepository> iSettingsRepositoryProvider, Provider<PhoneCallScheduleListContract.Presenter> presenterProvider) {
        this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhoneCallScheduleListActivity> create(Provider<ISettingsRepository> iSettingsRepositoryProvider, Provider<PhoneCallScheduleListContract.Presenter> presenterProvider) {
        return new PhoneCallScheduleListActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PhoneCallScheduleListActivity instance) {
        BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the presenter field directly, so the field must not be private.
     */
    public static void injectPresenter(PhoneCallScheduleListActivity instance,
            PhoneCallScheduleListContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
