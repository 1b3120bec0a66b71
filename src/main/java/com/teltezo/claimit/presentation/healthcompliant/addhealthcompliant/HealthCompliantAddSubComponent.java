/*
 * Dagger subcomponent that uses HealthCompliantAddModule to inject the add/edit activity's
 * members.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import dagger.Subcomponent;

@Subcomponent(modules = {HealthCompliantAddModule.class})
public interface HealthCompliantAddSubComponent {
    HealthCompliantAddActivity inject(HealthCompliantAddActivity activity);
}
