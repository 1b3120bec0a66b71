/*
 * Dagger subcomponent that uses HealthCompliantListModule to inject the list activity's members.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import dagger.Subcomponent;

@Subcomponent(modules = {HealthCompliantListModule.class})
public interface HealthCompliantListSubComponent {
    HealthCompliantListActivity inject(HealthCompliantListActivity activity);
}
