/*
 * Dagger subcomponent that injects an IHealthActivity using IHealthModule's bindings.
 */
package com.teltezo.claimit.presentation.ihealth;

import dagger.Subcomponent;

@Subcomponent(modules = {IHealthModule.class})
public interface IHealthSubComponent {
    IHealthActivity inject(IHealthActivity activity);
}
