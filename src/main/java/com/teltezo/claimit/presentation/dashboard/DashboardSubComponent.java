/*
 * Dagger subcomponent using DashboardModule to inject a DashboardView's fields.
 */
package com.teltezo.claimit.presentation.dashboard;

import dagger.Subcomponent;

@Subcomponent(modules = {DashboardModule.class})
public interface DashboardSubComponent {
    DashboardView inject(DashboardView view);
}
