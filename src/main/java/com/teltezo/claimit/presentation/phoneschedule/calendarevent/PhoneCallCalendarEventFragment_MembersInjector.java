/*
 * Sets the presenter field of a PhoneCallCalendarEventFragment from a Provider. create wraps the
 * provider in an injector. injectMembers takes one presenter from the provider on each call and
 * passes it to injectPresenter. injectPresenter writes the fragment's presenter field directly, so
 * that field must stay non-private and visible from this package.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCallCalendarEventFragment_MembersInjector
        implements MembersInjector<PhoneCallCalendarEventFragment> {

    private final Provider<PhoneCallCalendarEventContract.Presenter> presenterProvider;

    public PhoneCallCalendarEventFragment_MembersInjector(
            Provider<PhoneCallCalendarEventContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhoneCallCalendarEventFragment> create(
            Provider<PhoneCallCalendarEventContract.Presenter> presenterProvider) {
        return new PhoneCallCalendarEventFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PhoneCallCalendarEventFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PhoneCallCalendarEventFragment instance,
                                       PhoneCallCalendarEventContract.Presenter presenter) {
        // Plain assignment with no null check; a presenter set earlier is replaced.
        instance.presenter = presenter;
    }
}
