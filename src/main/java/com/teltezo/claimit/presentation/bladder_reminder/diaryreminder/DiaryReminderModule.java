/*
 * Supplies the diary reminder screen's view and presenter from the activity passed in at
 * construction, so each module instance is tied to one activity.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import dagger.Module;
import dagger.Provides;

@Module
public class DiaryReminderModule {

    DiaryReminderActivity activity;

    public DiaryReminderModule(DiaryReminderActivity activity) {
        this.activity = activity;
    }

    @Provides
    public DiaryReminderContract.View providesView() {
        return this.activity;
    }

    @Provides
    public DiaryReminderContract.Presenter providesPresenter(DiaryReminderInteractor interactor) {
        return new DiaryReminderPresenter(activity, interactor);
    }

}
