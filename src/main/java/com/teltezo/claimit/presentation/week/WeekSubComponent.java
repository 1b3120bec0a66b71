/*
 * Dagger subcomponent using WeekModule; inject fills the view's presenter and returns that same
 * view.
 */
package com.teltezo.claimit.presentation.week;

import dagger.Subcomponent;

@Subcomponent(modules = {WeekModule.class})
public interface WeekSubComponent {
    WeekView inject(WeekView view);
}
