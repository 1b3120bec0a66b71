/*
 * Supplies the schedule-list screen's presenter and view from the one activity passed in at
 * construction. The activity serves directly as the view and is also handed, with the injected
 * interactor, to each new PhoneCallScheduleListPresenterImpl.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneCallScheduleListModule {

    private final PhoneCallScheduleListActivity activity;

    public PhoneCallScheduleListModule(PhoneCallScheduleListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public PhoneCallScheduleListContract.Presenter providesPresenter(PhoneCallScheduleListInteractor splashInteractor) {
        return new PhoneCallScheduleListPresenterImpl(activity, splashInteractor);
    }

    @Provides
    public PhoneCallScheduleListContract.View providesView() {
        return activity;
    }
}
