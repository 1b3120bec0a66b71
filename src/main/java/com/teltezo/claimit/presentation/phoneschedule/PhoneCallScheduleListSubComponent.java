/*
 * Dagger subcomponent that applies PhoneCallScheduleListModule's bindings to fill a
 * PhoneCallScheduleListActivity's injected fields.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                PhoneCallScheduleListModule.class
        }
)
public interface PhoneCallScheduleListSubComponent {
    PhoneCallScheduleListActivity inject(PhoneCallScheduleListActivity activity);
}
