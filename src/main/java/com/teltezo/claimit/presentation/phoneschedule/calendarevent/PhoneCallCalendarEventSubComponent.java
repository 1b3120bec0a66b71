/*
 * Dagger subcomponent that injects a PhoneCallCalendarEventFragment using
 * PhoneCallCalendarEventModule and returns that same fragment.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import dagger.Subcomponent;

@Subcomponent(modules = PhoneCallCalendarEventModule.class)
public interface PhoneCallCalendarEventSubComponent {

    PhoneCallCalendarEventFragment inject(PhoneCallCalendarEventFragment fragment);
}
