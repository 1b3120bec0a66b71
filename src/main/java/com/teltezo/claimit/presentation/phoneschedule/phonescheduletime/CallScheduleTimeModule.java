/*
 * Binds the schedule-time screen for Dagger: the fragment given at construction serves as the
 * view, and each presenter request creates a new CallScheduleTimePresenterImpl tied to that
 * fragment and the supplied interactor.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import dagger.Provides;

@dagger.Module
public class CallScheduleTimeModule {

    private final CallScheduleTimeFragment fragment;

    public CallScheduleTimeModule(CallScheduleTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public CallScheduleTimeContract.View providesView() {
        return this.fragment;
    }

    @Provides
    public CallScheduleTimeContract.Presenter providesPresenter(CallScheduleTimeInteractor interactor) {
        return new CallScheduleTimePresenterImpl(this.fragment, interactor);
    }

}
