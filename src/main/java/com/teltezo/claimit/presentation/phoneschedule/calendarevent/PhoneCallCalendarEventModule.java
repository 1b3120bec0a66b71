/*
 * Supplies the calendar-event screen's View and Presenter from the one fragment passed in at
 * construction. The fragment itself serves as the View, and each presenter request builds a new
 * presenter bound to that fragment and the injected interactor.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneCallCalendarEventModule {

    private final PhoneCallCalendarEventFragment fragment;

    public PhoneCallCalendarEventModule(PhoneCallCalendarEventFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public PhoneCallCalendarEventContract.View providesView() {
        return fragment;
    }

    @Provides
    public PhoneCallCalendarEventContract.Presenter providesPresenter(PhoneCallCalendarEventInteractor interactor) {
        return new PhoneCallCalendarEventPresenterImpl(fragment, interactor);
    }
}
