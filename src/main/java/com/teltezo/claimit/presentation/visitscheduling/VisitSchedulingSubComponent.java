/*
 * Dagger subcomponent that fills a VisitSchedulingActivity's injected members from
 * VisitSchedulingModule and returns that same activity.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import dagger.Subcomponent;

@Subcomponent(modules = VisitSchedulingModule.class)
public interface VisitSchedulingSubComponent {
    VisitSchedulingActivity inject(VisitSchedulingActivity activity);
}
