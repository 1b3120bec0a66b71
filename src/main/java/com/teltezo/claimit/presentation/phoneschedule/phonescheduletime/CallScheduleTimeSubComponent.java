/*
 * Dagger subcomponent that applies the CallScheduleTimeModule bindings to a
 * CallScheduleTimeFragment.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import dagger.Subcomponent;

@Subcomponent(modules = {CallScheduleTimeModule.class})
public interface CallScheduleTimeSubComponent {

    CallScheduleTimeFragment inject(CallScheduleTimeFragment fragment);
}
