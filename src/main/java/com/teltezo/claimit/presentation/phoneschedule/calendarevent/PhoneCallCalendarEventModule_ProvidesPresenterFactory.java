/*
 * Turns PhoneCallCalendarEventModule.providesPresenter into a Dagger Provider. get() draws an
 * interactor from interactorProvider and passes it, together with the stored module, to
 * proxyProvidesPresenter. That method calls the module and rejects a null result. The module
 * builds a new presenter on each call, so every get() returns a fresh presenter.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCallCalendarEventModule_ProvidesPresenterFactory
        implements Factory<PhoneCallCalendarEventContract.Presenter> {

    private final PhoneCallCalendarEventModule module;

    private final Provider<PhoneCallCalendarEventInteractor> interactorProvider;

    public PhoneCallCalendarEventModule_ProvidesPresenterFactory(
            PhoneCallCalendarEventModule module, Provider<PhoneCallCalendarEventInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public PhoneCallCalendarEventContract.Presenter get() {
        return proxyProvidesPresenter(module, interactorProvider.get());
    }

    public static PhoneCallCalendarEventModule_ProvidesPresenterFactory create(
            PhoneCallCalendarEventModule module, Provider<PhoneCallCalendarEventInteractor> interactorProvider) {
        return new PhoneCallCalendarEventModule_ProvidesPresenterFactory(module, interactorProvider);
    }

    public static PhoneCallCalendarEventContract.Presenter proxyProvidesPresenter(
            PhoneCallCalendarEventModule instance, PhoneCallCalendarEventInteractor interactor) {
        // A null from providesPresenter throws NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(
                instance.providesPresenter(interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
