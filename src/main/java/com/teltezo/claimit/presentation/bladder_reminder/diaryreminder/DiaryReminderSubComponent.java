/*
 * Declares the injection scope for the diary reminder screen; fed by DiaryReminderModule, it fills
 * the activity's fields and returns the activity.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import dagger.Subcomponent;

@Subcomponent(modules = {DiaryReminderModule.class})
public interface DiaryReminderSubComponent {
    DiaryReminderActivity inject(DiaryReminderActivity activity);
}
